// Stand-in for Minecraft's CommandSourceStack; keeps the lines sent to it
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(ServerLevel getLevel, Vec3 getPosition, int permissionLevel, List<Component> lines) {
    public CommandSourceStack(ServerLevel level, Vec3 position, int permissionLevel) {
        this(level, position, permissionLevel, new ArrayList<>());
    }

    /**
     * broadcastToAdmins is ignored here; the game also relays the message to operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        lines.add(message.get());
    }

    public void sendFailure(Component message) {
        lines.add(message);
    }
}

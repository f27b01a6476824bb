// Stand-in for Minecraft's ServerPlayer; keeps the payloads it receives
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final List<CustomPacketPayload> received = new ArrayList<>();

    /**
     * Joins the level's player list when constructed; the game adds players when they join.
     */
    public ServerPlayer(ServerLevel level, String name, boolean creative) {
        super(level, name, creative);
        level.players().add(this);
    }
}

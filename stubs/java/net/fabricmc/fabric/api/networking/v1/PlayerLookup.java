// Stand-in for Fabric API's PlayerLookup: every player of the level tracks every position
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class PlayerLookup {
    public static Collection<ServerPlayer> tracking(ServerLevel level, BlockPos pos) {
        return level.players();
    }
}

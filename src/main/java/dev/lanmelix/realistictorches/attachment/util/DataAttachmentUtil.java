/*
 * Reads and writes the per-chunk list of tracked torches, keyed by block position, and pushes tick
 * counts to clients. Each writer copies the attached list, edits the copy and sets it back rather
 * than changing the stored list in place. setVanillaBlockData keeps at most one entry per position
 * by replacing any existing one, and ensureVanillaBlockTracked relies on it to add a zeroed entry
 * only when none exists yet.
 */
package dev.lanmelix.realistictorches.attachment.util;

import dev.lanmelix.realistictorches.attachment.ModDataAttachments;
import dev.lanmelix.realistictorches.attachment.codec.TorchData;
import dev.lanmelix.realistictorches.network.packet.s2c.TorchDataSyncS2CPacket;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jetbrains.annotations.Nullable;

public class DataAttachmentUtil {

    /**
     * Upsert: drops any entry at the same position, then appends value, so a replaced torch moves
     * to the end of the list.
     */
    public static void setVanillaBlockData(Level world, TorchData value) {
        final LevelChunk chunk = world.getChunkAt(value.pos());
        final List<TorchData> currentList = chunk.getAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT);
        final List<TorchData> newList = currentList != null ? new ArrayList<>(currentList) : new ArrayList<>();
        newList.removeIf(torch -> torch.pos().equals(value.pos()));
        newList.add(value);
        chunk.setAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT, newList);
    }

    public static void ensureVanillaBlockTracked(Level level, BlockPos pos) {
        LevelChunk chunk = level.getChunkAt(pos);
        List<TorchData> currentList = chunk.getAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT);
        // A null attachment means the chunk tracks no torches yet, so the position counts as
        // untracked.
        boolean isTorchTracked = currentList != null && currentList.stream().anyMatch(torch -> torch.pos().equals(pos));
        if (!isTorchTracked) {
            setVanillaBlockData(level, new TorchData(pos, 0, 0));
        }
    }

    @Nullable
    public static TorchData getVanillaBlockData(Level world, BlockPos pos) {
        ChunkAccess chunk = world.getChunk(pos);
        List<TorchData> currentList = chunk.getAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT);
        if (currentList != null) {
            for (TorchData torch : currentList) {
                if (torch.pos().equals(pos.immutable())) {
                    return torch;
                }
            }
        }
        return null;
    }

    public static void removeVanillaBlockData(Level world, BlockPos pos) {
        ChunkAccess chunk = world.getChunk(pos);
        List<TorchData> currentList = chunk.getAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT);

        if (currentList != null) {
            List<TorchData> newList = new ArrayList<>(currentList);
            newList.removeIf(torch -> torch.pos().equals(pos.immutable()));
            // Stores null rather than an empty list once the last entry is removed, so the chunk
            // keeps no empty attachment.
            chunk.setAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT, newList.isEmpty() ? null : newList);
        }
    }

    public static void sendSyncPacket(ServerLevel level, BlockPos pos, TorchData data) {
        for (ServerPlayer player : PlayerLookup.tracking(level, pos)) {
            // Only the tick count is sent and ignition progress stays on the server; each player
            // tracking the position gets one packet.
            ServerPlayNetworking.send(player, new TorchDataSyncS2CPacket(pos, data.ticks()));
        }
    }
}

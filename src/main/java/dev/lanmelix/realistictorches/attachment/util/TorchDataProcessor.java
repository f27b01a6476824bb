/*
 * Advances every tracked torch in a chunk by one server step: process maps each entry through
 * processTorch and drops the null results. A lit torch gains one tick until it reaches the
 * configured lifetime or rain puts it out. At that point extinguishTorch clears its lit property,
 * plays a sound and tells tracking clients the count is zero.
 */
package dev.lanmelix.realistictorches.attachment.util;

import dev.lanmelix.realistictorches.attachment.codec.TorchData;
import dev.lanmelix.realistictorches.data.ModBlockTagGenerator;
import dev.lanmelix.realistictorches.data.loader.RealisticTorchesData;
import dev.lanmelix.realistictorches.state.property.ModProperties;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorchDataProcessor {
    private static final Logger LOGGER = LoggerFactory.getLogger("realistic-torches/TorchDataProcessor");

    public static List<TorchData> process(LevelChunk chunk, ServerLevel level, List<TorchData> torches) {
        // Lifetime and the level-wide rain flag are read once per call and shared by every torch
        // in the chunk.
        final int maxLifetime = RealisticTorchesData.getTorchTime();
        final boolean isRaining = level.isRaining();
        return torches.stream()
                .map(torch -> processTorch(chunk, level, torch, maxLifetime, isRaining))
                .filter(Objects::nonNull)
                .toList();
    }

    private static @Nullable TorchData processTorch(LevelChunk chunk, ServerLevel level, TorchData torch, int maxLifetime, boolean isRaining) {
        final BlockPos pos = torch.pos();
        final BlockState state = chunk.getBlockState(pos);

        final boolean isValidTorch = state.is(ModBlockTagGenerator.REALISTIC_TORCHES)
                && state.hasProperty(ModProperties.REALISTIC_LIT);

        // When the block is no longer a realistic torch, entries with zero ticks are kept and all
        // others are dropped from the list.
        if (!isValidTorch) return torch.ticks() == 0 ? torch : null;

        // Unlit torches keep their entry unchanged, so their tick count does not advance.
        if (!state.getValue(ModProperties.REALISTIC_LIT)) return torch;

        final boolean dimensionInfiniteBurn = state.is(level.dimensionType().infiniburn());
        // Rain acts only on blocks outside the dimension's infiniburn tag, while the level rains
        // and rain reaches pos, and even then only with a 2% chance per step.
        final boolean extinguishedByRain = (!dimensionInfiniteBurn && isRaining) && level.isRainingAt(pos) && level.getRandom().nextFloat() < 0.02f;

        final int nextTick = torch.ticks() + 1;

        // Example: with a lifetime of 3600 and ticks at 3599, nextTick becomes 3600, so the torch
        // goes out and both ticks and ignition progress reset to 0.
        if (extinguishedByRain || nextTick >= maxLifetime) {
            extinguishTorch(level, state, pos, torch);
            return new TorchData(pos, 0, 0);
        }

        return torch.nextTick();
    }

    private static void extinguishTorch(ServerLevel world, BlockState state, BlockPos pos, TorchData torch) {
        // Logged before the state change, so it shows the lit value the torch had before going
        // out.
        LOGGER.debug("Set the following torch data: [BlockPos: {}; 'realistic_lit' State: {}; Ticks: {}]", pos, state.getValue(ModProperties.REALISTIC_LIT), torch.ticks());
        world.setBlockAndUpdate(pos, state.setValue(ModProperties.REALISTIC_LIT, false));
        world.playSound(null, pos, SoundEvents.CANDLE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
        DataAttachmentUtil.sendSyncPacket(world, pos, new TorchData(pos, 0, 0));
    }
}

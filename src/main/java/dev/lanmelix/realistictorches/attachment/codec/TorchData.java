/*
 * Immutable record for one torch, holding its block position, burn tick count and ignition
 * progress, with a codec keyed by the field names pos, ticks and ignitionProgress. Each update
 * returns a new instance instead of changing this one.
 */
package dev.lanmelix.realistictorches.attachment.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;

public record TorchData(BlockPos pos, int ticks, int ignitionProgress) {
    public static final Codec<TorchData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockPos.CODEC.fieldOf("pos").forGetter(TorchData::pos),
            Codec.INT.fieldOf("ticks").forGetter(TorchData::ticks),
            Codec.INT.fieldOf("ignitionProgress").forGetter(TorchData::ignitionProgress)
    ).apply(instance, TorchData::new));

    public TorchData nextTick() {
        return new TorchData(pos, ticks + 1, ignitionProgress);
    }

    /**
     * Adds amount as given with no clamp, so a negative amount lowers the progress.
     */
    public TorchData advanceIgnitionProgress(int amount) {
        return new TorchData(pos, ticks, ignitionProgress + amount);
    }
}

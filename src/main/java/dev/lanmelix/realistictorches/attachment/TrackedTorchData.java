/*
 * Pairs a block position with its torch tick data; the codec writes the fields "pos" and "data",
 * and a list of these forms the per-chunk attachment saved with the chunk.
 */
package dev.lanmelix.realistictorches.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;

public record TrackedTorchData(BlockPos pos, TorchBlockData data) {
    public static final Codec<TrackedTorchData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    BlockPos.CODEC.fieldOf("pos").forGetter(TrackedTorchData::pos),
                    TorchBlockData.CODEC.fieldOf("data").forGetter(TrackedTorchData::data)
            ).apply(instance, TrackedTorchData::new)
    );
}

/*
 * Holds how many ticks a torch has burned, with a codec that stores that count under the single
 * field "ticks".
 */
package dev.lanmelix.realistictorches.attachment;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TorchBlockData(int ticks) {
    public static final Codec<TorchBlockData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.INT.fieldOf("ticks").forGetter(TorchBlockData::ticks)
            ).apply(instance, TorchBlockData::new)
    );
}

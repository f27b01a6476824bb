/*
 * Data-file shape for an ignition threshold; POSITIVE_INT makes a zero or negative threshold fail
 * to decode rather than be accepted.
 */
package dev.lanmelix.realistictorches.attachment.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.ExtraCodecs;

public record TorchIgnitionThreshold(int threshold) {

    public static final Codec<TorchIgnitionThreshold> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ExtraCodecs.POSITIVE_INT.fieldOf("threshold").forGetter(TorchIgnitionThreshold::threshold)
    ).apply(instance, TorchIgnitionThreshold::new));
}

/*
 * Data-file torch burn duration given as minutes and seconds, both optional with a default of 0,
 * where seconds must lie in 0 to 60 inclusive.
 */
package dev.lanmelix.realistictorches.attachment.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TorchTime(int minutes, int seconds) {

    public static final Codec<TorchTime> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("minutes", 0).forGetter(TorchTime::minutes),
            Codec.intRange(0, 60).optionalFieldOf("seconds", 0).forGetter(TorchTime::seconds)
    ).apply(instance, TorchTime::new));

    /**
     * Example: 2 min 30 s gives (120 + 30) * 20 = 3000, while a total of zero or less, such as the
     * default 0/0, falls back to 3600.
     */
    public int getTimeInTicks() {
        int ticks = ((this.minutes * 60) + this.seconds) * 20;
        return ticks > 0 ? ticks : 3600;
    }
}

/*
 * Holds a torch burn duration in minutes and seconds, decodes it with defaults, and converts it to
 * game ticks.
 */
package dev.lanmelix.realistictorches.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record TorchTime(int minutes, int seconds) {

    /**
     * Absent fields default to 5 minutes and 0 seconds, and seconds outside 0 to 60 fail decoding.
     */
    public static final Codec<TorchTime> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.optionalFieldOf("minutes", 5).forGetter(TorchTime::minutes),
            Codec.intRange(0, 60).optionalFieldOf("seconds", 0).forGetter(TorchTime::seconds)
    ).apply(instance, TorchTime::new));

    public static final TorchTime DEFAULT = new TorchTime(5, 0);

    public int getTimeInTicks() {
        // At 20 ticks per second, the default 5:00 gives 300 × 20 = 6000 ticks.
        return (minutes * 60 + seconds) * 20;
    }
}

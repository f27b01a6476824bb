/*
 * Data-file shape for ignition items: values maps identifiers to integer amounts and is required,
 * while replace is optional and decodes as false when absent.
 */
package dev.lanmelix.realistictorches.attachment.codec;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;

import net.minecraft.resources.Identifier;

public record TorchIgnitionItems(boolean replace, Map<Identifier, Integer> values) {
    public static final Codec<TorchIgnitionItems> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.optionalFieldOf("replace", false).forGetter(TorchIgnitionItems::replace),
            Codec.unboundedMap(Identifier.CODEC, Codec.INT).fieldOf("values").forGetter(TorchIgnitionItems::values)
    ).apply(instance, TorchIgnitionItems::new));

}

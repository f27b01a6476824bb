/*
 * Declares resource keys for three custom registries holding TorchTime, TorchIgnitionThreshold and
 * TorchIgnitionItems values, all in the torch namespace.
 */
package dev.lanmelix.realistictorches.registry;

import dev.lanmelix.realistictorches.attachment.codec.TorchIgnitionItems;
import dev.lanmelix.realistictorches.attachment.codec.TorchIgnitionThreshold;
import dev.lanmelix.realistictorches.attachment.codec.TorchTime;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class ModRegistryKeys {
    public static final ResourceKey<Registry<TorchTime>> TORCH_TIME = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("torch", "time"));
    /**
     * The slash is part of the identifier path, so this key and the items key are distinct while
     * sharing the ignition/ prefix.
     */
    public static final ResourceKey<Registry<TorchIgnitionThreshold>> TORCH_IGNITION_THRESHOLD = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("torch", "ignition/threshold"));
    public static final ResourceKey<Registry<TorchIgnitionItems>> TORCH_IGNITION_ITEMS = ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("torch", "ignition/items"));
}

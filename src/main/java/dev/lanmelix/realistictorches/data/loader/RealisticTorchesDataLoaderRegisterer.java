/*
 * Registers three server-data reload listeners, one per settings folder. Each decodes its files
 * with the matching codec and writes the folded result into RealisticTorchesData's static fields.
 * Time and threshold take the value from the last pack. Ignition items are merged across packs,
 * and a file can discard lower packs' entries.
 */
package dev.lanmelix.realistictorches.data.loader;

import dev.lanmelix.realistictorches.attachment.codec.TorchIgnitionItems;
import dev.lanmelix.realistictorches.attachment.codec.TorchIgnitionThreshold;
import dev.lanmelix.realistictorches.attachment.codec.TorchTime;
import dev.lanmelix.realistictorches.registry.ModRegistryKeys;

import java.util.Map;

import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;

public class RealisticTorchesDataLoaderRegisterer {
    public static void register() {
        ResourceLoader.get(PackType.SERVER_DATA).registerReloadListener(Identifier.fromNamespaceAndPath("realistic-torches", "torch_time"),
                new RealisticTorchesDataLoader<>(TorchTime.CODEC,
                        ModRegistryKeys.TORCH_TIME, prepared -> {
                    // With no torch_time files, the time resets to 3600 ticks.
                    RealisticTorchesData.TIME = RealisticTorchesDataLoader.merge(prepared, TorchTime::getTimeInTicks, 60 * 60);
                }));

        ResourceLoader.get(PackType.SERVER_DATA).registerReloadListener(Identifier.fromNamespaceAndPath("realistic-torches", "torch_ignition_threshold"),
                new RealisticTorchesDataLoader<>(TorchIgnitionThreshold.CODEC,
                        ModRegistryKeys.TORCH_IGNITION_THRESHOLD, prepared -> {
                    // With no threshold files this becomes 4, not the 2 that holds before the
                    // first reload.
                    RealisticTorchesData.THRESHOLD = RealisticTorchesDataLoader.merge(prepared, TorchIgnitionThreshold::threshold, 4);
                }));

        ResourceLoader.get(PackType.SERVER_DATA).registerReloadListener(Identifier.fromNamespaceAndPath("realistic-torches", "torch_ignition_items"),
                new RealisticTorchesDataLoader<>(TorchIgnitionItems.CODEC,
                        ModRegistryKeys.TORCH_IGNITION_ITEMS, prepared -> {
                    // A file whose replace flag is set drops entries from packs before it. For
                    // keys that repeat, the later pack's power wins.
                    Map<Identifier, Integer> values = RealisticTorchesDataLoader.flattenMap(prepared, TorchIgnitionItems::replace, TorchIgnitionItems::values);
                    // The flag is stored as false because the merge has already applied it.
                    TorchIgnitionItems data = new TorchIgnitionItems(false, values);
                    RealisticTorchesData.setIgnitionItems(data);
                }));
    }
}

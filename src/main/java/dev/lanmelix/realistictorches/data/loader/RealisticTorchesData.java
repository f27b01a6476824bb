/*
 * Holds the mod's live torch settings in mutable static fields that reload callbacks overwrite. It
 * answers lookups of burn time, ignition threshold and per-item ignition power from them.
 */
package dev.lanmelix.realistictorches.data.loader;

import dev.lanmelix.realistictorches.attachment.codec.TorchIgnitionItems;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/// Utility class holder for global Mod related things
public class RealisticTorchesData {

    /**
     * The starting burn length is 60 * 60 = 3600 ticks until a reload replaces it.
     */
    public static int TIME = 60 * 60;// ticks

    /// Static default
    public static int THRESHOLD = 2;

    /**
     * This map is empty until item data loads, so before then every item has power 0.
     */
    public static TorchIgnitionItems IGNITION_ITEMS = new TorchIgnitionItems(false, Map.of());

    public static int getTorchTime() {
        return TIME;
    }

    public static int getIgnitionThreshold() {
        return THRESHOLD;
    }

    public static void setIgnitionItems(TorchIgnitionItems ignitionItems) {
        IGNITION_ITEMS = ignitionItems;
    }

    public static int getItemIgnitionPower(Identifier itemId) {
        // An item missing from the map counts as power 0, which the ignition code treats as unable
        // to ignite.
        return IGNITION_ITEMS.values().getOrDefault(itemId, 0);
    }

    public static int getItemIgnitionPower(ItemStack itemStack) {
        return getItemIgnitionPower(BuiltInRegistries.ITEM.getKey(itemStack.getItem()));
    }
}

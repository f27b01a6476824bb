// Stand-in for Minecraft's Items
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item(0));
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE));
    public static final Item TORCH = register("torch", new BlockItem(Blocks.TORCH));
    public static final Item SOUL_TORCH = register("soul_torch", new BlockItem(Blocks.SOUL_TORCH));
    public static final Item COPPER_TORCH = register("copper_torch", new BlockItem(Blocks.COPPER_TORCH));
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item(64));
    public static final Item FIRE_CHARGE = register("fire_charge", new Item(0));

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace(name), item);
    }
}

// Stand-in for Minecraft's ItemStack
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() {
        return count > 0 ? item : Items.AIR;
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public int getCount() {
        return count;
    }

    public int getDamageValue() {
        return damage;
    }

    public boolean isDamageableItem() {
        return item.maxDamage > 0;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    /**
     * Damage applies even to creative players and to items that cannot be damaged, both of which
     * the game skips.
     */
    public void hurtAndBreak(int amount, Player player, EquipmentSlot slot) {
        damage += amount;
        if (damage >= item.maxDamage) shrink(1);
    }

    @Override
    public String toString() {
        return count + " " + BuiltInRegistries.ITEM.getKey(item) + (damage > 0 ? " (damage " + damage + ")" : "");
    }
}

// Stand-in for Minecraft's UseOnContext
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public record UseOnContext(Player getPlayer, InteractionHand getHand, BlockHitResult hitResult) {
    public ItemStack getItemInHand() {
        return getPlayer.getItemInHand(getHand);
    }
}

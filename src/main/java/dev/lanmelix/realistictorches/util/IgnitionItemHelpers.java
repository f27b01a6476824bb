/*
 * Lights a block by setting realistic_lit to true, plays the flint-and-steel sound, charges the
 * player's item and emits a block-change game event. Passing no use context makes the main-hand
 * item the one charged, rather than the context's hand.
 */
package dev.lanmelix.realistictorches.util;

import dev.lanmelix.realistictorches.state.property.ModProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jspecify.annotations.Nullable;

public class IgnitionItemHelpers {
    public static void itemLitTorch(@Nullable UseOnContext context, Level level, Player player, BlockState state, BlockPos pos) {
        // The pitch is 0.8 plus up to 0.4, so it falls between 0.8 and 1.2.
        level.playSound(null, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.4F + 0.8F);
        level.setBlockAndUpdate(pos, state.setValue(ModProperties.REALISTIC_LIT, true));

        // A null player skips the item cost, but the block is still lit.
        if (player != null) {
            if (context != null) {
                context.getItemInHand().hurtAndBreak(1, player, context.getHand().asEquipmentSlot());
            } else {
                // Creative mode and non-damageable items are only handled on this path.
                removeOrDamageItem(player, player.getMainHandItem());
            }
        }


        level.gameEvent(player, GameEvent.BLOCK_CHANGE, pos);
    }
    public static void itemLitTorch(Level level, Player player, BlockState state, BlockPos pos) {
        itemLitTorch(null, level, player, state, pos);
    }

    public static void removeOrDamageItem(Player player, ItemStack stack) {
        if (player.isCreative()) return;
        if (stack.isDamageableItem()) {
            stack.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        } else {
            // Items without durability are used up one at a time, so a stack of 3 drops to 2.
            stack.shrink(1);
        }
    }
}

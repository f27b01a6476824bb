/*
 * Handles items used on any block whose state has the realistic lit property. With an ignition
 * item in hand, an unlit torch gains ignition progress until the threshold lights it. Other
 * main-hand uses on a lit torch put it out. Progress is kept per block as TorchData through
 * DataAttachmentUtil. A null return means this handler gives no result.
 */
package dev.lanmelix.realistictorches.event.player;

import dev.lanmelix.realistictorches.attachment.codec.TorchData;
import dev.lanmelix.realistictorches.attachment.util.DataAttachmentUtil;
import dev.lanmelix.realistictorches.data.loader.RealisticTorchesData;
import dev.lanmelix.realistictorches.state.property.ModProperties;
import dev.lanmelix.realistictorches.util.IgnitionItemHelpers;

import net.fabricmc.fabric.api.event.player.BlockEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnInteractWithTorch {
    private static final Logger LOGGER = LoggerFactory.getLogger("realistic-torches/OnInteractWithTorch");

    public static void register() {
        BlockEvents.USE_ITEM_ON.register((stack, state, level, pos, player, hand, result) -> {
            // A block without the property is not handled here.
            if (!state.hasProperty(ModProperties.REALISTIC_LIT)) {
                return null;
            }

            // Disables OFF_HAND
            if (hand == InteractionHand.OFF_HAND) {
                // Only main-hand uses go further, so the held item read below is always the one
                // used.
                return null;
            }

            // ignition requires a holding an igniter in the main hand
            ItemStack heldItem = player.getMainHandItem();
            boolean isIgnitionItem = isItemIgnitionItem(heldItem);
            boolean isLit = state.getValue(ModProperties.REALISTIC_LIT);

            // An ignition item aimed at a lit torch falls to the second branch, where only flint
            // and steel is stopped from putting the torch out.
            if (isIgnitionItem && !isLit) {
                return attemptToIgniteTorch(level, state, pos, player, heldItem);
            } else if (hand == InteractionHand.MAIN_HAND && isLit) {
                return attemptToExtinguishTorch(level, state, pos, player, heldItem);
            }
            return null;

        });
    }

    private static InteractionResult attemptToIgniteTorch(Level level, BlockState state, BlockPos pos, Player player, ItemStack heldItem) {
        int itemIgnitionPower = getItemIgnitionPower(heldItem);
        // An item listed with power 0 or less is treated like any non-igniter.
        if (itemIgnitionPower <= 0) {
            // this item can't ignite torches
            return null;
        }

        // fix the torch if it's not already tracked
        DataAttachmentUtil.ensureVanillaBlockTracked(level, pos);

        TorchData prevData = DataAttachmentUtil.getVanillaBlockData(level, pos);
        // Progress is computed on both sides. Only the server lights the torch or uses up the
        // item, but the new data is stored on both sides.
        TorchData nextData = prevData.advanceIgnitionProgress(itemIgnitionPower);

        if (!level.isClientSide()) {
            // For example, with a threshold of 2 and progress still below 2 after this use, the
            // item is consumed or damaged and the torch stays unlit. Once progress reaches 2, the
            // torch lights instead.
            if (nextData.ignitionProgress() >= RealisticTorchesData.getIgnitionThreshold()) {
                IgnitionItemHelpers.itemLitTorch(level, player, state, pos);
            } else {
                IgnitionItemHelpers.removeOrDamageItem(player, heldItem);
            }
        }
        DataAttachmentUtil.setVanillaBlockData(level, nextData);

        return InteractionResult.SUCCESS;
    }

    private static InteractionResult attemptToExtinguishTorch(Level level, BlockState state, BlockPos pos, Player player, ItemStack heldItem) {
        boolean isLit = state.getValue(ModProperties.REALISTIC_LIT);
        // Flint and steel never puts out a lit torch; that use returns null.
        if (isLit && !heldItem.is(Items.FLINT_AND_STEEL)) {
            if (!level.isClientSide()) {
                // Server only: clears the lit flag, resets the attached data to 0 for this
                // position, and plays the extinguish sound with no excluded player.
                level.setBlockAndUpdate(pos, state.setValue(ModProperties.REALISTIC_LIT, false));
                LOGGER.debug("{} extinguishing torch. Setting block data at BlockPos {{}} to '0' ticks", player.getName().getString(), pos);
                DataAttachmentUtil.setVanillaBlockData(level, new TorchData(pos, 0, 0));
                level.playSound(null, pos, SoundEvents.CANDLE_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 1.0f);
            }
            // SUCCESS is returned on the client as well, even though it changes nothing there.
            return InteractionResult.SUCCESS;
        }
        return null;
    }

    private static boolean isItemIgnitionItem(ItemStack itemStack) {
        // This checks only that the key exists, so an item listed with power 0 passes here and is
        // rejected later by attemptToIgniteTorch.
        return RealisticTorchesData.IGNITION_ITEMS.values().containsKey(BuiltInRegistries.ITEM.getKey(itemStack.getItem()));
    }

    private static int getItemIgnitionPower(ItemStack itemStack) {
        return RealisticTorchesData.getItemIgnitionPower(itemStack);
    }
}

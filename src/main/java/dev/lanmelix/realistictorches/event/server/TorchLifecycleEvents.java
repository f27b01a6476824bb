package dev.lanmelix.realistictorches.event.server;

import dev.lanmelix.realistictorches.attachment.ModDataAttachments;
import dev.lanmelix.realistictorches.attachment.codec.TorchData;
import dev.lanmelix.realistictorches.attachment.util.DataAttachmentUtil;
import dev.lanmelix.realistictorches.attachment.util.TorchDataProcessor;
import dev.lanmelix.realistictorches.data.ModBlockTagGenerator;
import dev.lanmelix.realistictorches.mixin.invoker.ChunkHoldersAccessor;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.LevelChunk;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server hooks for torch data: tracking starts when a torch item is used on a block, stops when a
 * player breaks the block, and tracked data is processed every level tick.
 */
public class TorchLifecycleEvents {

    private static final Logger LOGGER = LoggerFactory.getLogger("realistic-torches/TorchLifecycleEvents");


    // public methods

    public static void register() {
        registerUseTorchBlockCallback();
        registerBreakTorchBlockCallback();
        registerProcessChunkAttachedData();
    }


    // private methods

    private static void registerUseTorchBlockCallback() {

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Torch data is kept only on the server, so client-side calls pass through untouched.
            if (world.isClientSide()) return InteractionResult.PASS;
            ItemStack heldItem = player.getItemInHand(hand);
            Item item = heldItem.getItem();

            if (item instanceof BlockItem blockItem) {
                // Ensure the block being placed is a torch
                Block block = blockItem.getBlock();
                // Only block items whose default state carries the realistic torch tag start
                // tracking, with both counters at 0.
                if (block.defaultBlockState().is(ModBlockTagGenerator.REALISTIC_TORCHES)) {
                    // Position the torch will be placed at
                    BlockPos placementPos = world.getBlockState(hitResult.getBlockPos()).canBeReplaced() ? hitResult.getBlockPos() : hitResult.getBlockPos().relative(hitResult.getDirection());
                    // Start tracking the torch at that position
                    DataAttachmentUtil.setVanillaBlockData(world, new TorchData(placementPos, 0, 0));
                }
            }
            // This always returns PASS, so vanilla placement and later callbacks still run; this
            // hook only records data.
            return InteractionResult.PASS;
        });
    }

    private static void registerBreakTorchBlockCallback() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Ensure this is not a client occurrence
            if (!world.isClientSide()) {
                // Only remove data that is actually tracked at this position
                TorchData data = DataAttachmentUtil.getVanillaBlockData(world, pos);
                if (data != null) {
                    LOGGER.debug("Removing the following block data: [BlockPos: {}]", pos);
                    DataAttachmentUtil.removeVanillaBlockData(world, pos);
                }
            }
            // Returning true never cancels the break; this hook only drops the tracked data.
            return true;
        });
    }

    private static void registerProcessChunkAttachedData() {
        // Runs at the end of every tick of every loaded server level.
        ServerTickEvents.END_LEVEL_TICK.register(level -> {
            ServerChunkCache chunkManager = level.getChunkSource();
            // Iterate over currently loaded chunks and process the data if processable
            ((ChunkHoldersAccessor) (chunkManager.chunkMap)).accessor$getVisibleChunkMap().forEach((chunkPos, holder) -> {
                LevelChunk chunk = holder.getTickingChunk();

                // Skip chunks that are not currently ticking
                if (chunk == null) return;

                List<TorchData> currentListOfTrackedData = chunk.getAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT);

                // A missing or empty attachment means there is nothing to process, so no
                // attachment is written for that chunk.
                if (currentListOfTrackedData == null || currentListOfTrackedData.isEmpty()) return;

                // The returned list is what stays tracked, and it replaces the stored list.
                List<TorchData> processedData = TorchDataProcessor.process(
                        chunk,
                        level,
                        currentListOfTrackedData
                );

                // Drop the attachment entirely once nothing is left to track
                chunk.setAttached(ModDataAttachments.TORCH_DATA_ATTACHMENT, processedData.isEmpty() ? null : processedData);
            });
        });
    }

}

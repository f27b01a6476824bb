/*
 * Tracks how long realistic torches have burned and puts them out when their time runs out or rain
 * hits them. Placing a tagged torch stores a zero count for its position, and breaking a block
 * removes any stored data. At the end of every server level tick, each ticking chunk's list of
 * tracked torches is walked: lit entries age by one tick or are extinguished and reset to zero,
 * and entries whose block left the tag are dropped. The rebuilt list replaces the chunk's
 * attachment before clients are told which torches went out, and the lifetime limit comes from a
 * data-driven registry with a built-in fallback.
 */
package dev.lanmelix.realistictorches.attachment;

import dev.lanmelix.realistictorches.attachment.util.DataAttachmentUtil;
import dev.lanmelix.realistictorches.data.ModBlockTagGenerator;
import dev.lanmelix.realistictorches.mixin.invoker.ChunkHoldersAccessor;
import dev.lanmelix.realistictorches.registry.ModRegistryKeys;
import dev.lanmelix.realistictorches.state.TorchTime;
import dev.lanmelix.realistictorches.state.property.ModProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorchDataAttachment {
    private static final Logger LOGGER = LoggerFactory.getLogger("realistic-torches/TorchTickAttachment");
    /**
     * A persistent attachment, so each chunk's tracked-torch list is saved with the chunk through
     * the list codec; the level-tick listener reads and rewrites it.
     */
    public static AttachmentType<List<TrackedTorchData>> TORCH_DATA_ATTACHMENT = AttachmentRegistry.createPersistent(
            Identifier.fromNamespaceAndPath("realistic-torches", "torch_data_attachment"),
            TrackedTorchData.CODEC.listOf()
    );

    public static void tick() {
        placeTorchBlockCallback();
        breakTorchBlockCallback();

        ServerTickEvents.END_LEVEL_TICK.register(world -> {
            ServerChunkCache chunkManager = world.getChunkSource();
            ((ChunkHoldersAccessor) chunkManager.chunkMap)
                    .accessor$getVisibleChunkMap()
                    .forEach((chunkKey, holder) -> {

                        // This is null for chunks that are loaded but not ticking, so torches
                        // there stop aging until the chunk ticks again.
                        LevelChunk chunk = holder.getTickingChunk();
                        if (chunk == null) return;

                        List<TrackedTorchData> currentListOfTrackedData = chunk.getAttached(TORCH_DATA_ATTACHMENT);
                        // Chunks with nothing stored are skipped before any list is built.
                        if (currentListOfTrackedData == null || currentListOfTrackedData.isEmpty()) return;

                        // The list is rebuilt rather than edited in place, and burned-out entries
                        // are collected separately so sync packets go out only after the new list
                        // is stored.
                        List<TrackedTorchData> updatedListOfData = new ArrayList<>();
                        List<TrackedTorchData> burnedOutTorches = new ArrayList<>();
                        boolean changed = false;

                        for (TrackedTorchData torch : currentListOfTrackedData) {
                            BlockPos pos = torch.pos();
                            BlockState state = chunk.getBlockState(pos);
                            TorchBlockData torchData = torch.data();

                            // Entries whose block is no longer a realistic torch are dropped
                            if (!state.is(ModBlockTagGenerator.REALISTIC_TORCHES)) continue;

                            // Torches that are already unlit are kept with their count unchanged
                            // and do not age, while blocks lacking the property fall through and
                            // are treated as lit.
                            if (state.hasProperty(ModProperties.REALISTIC_LIT) && !state.getValue(ModProperties.REALISTIC_LIT)) {
                                updatedListOfData.add(torch);
                                continue;
                            }

                            int nextTick = torchData.ticks() + 1;
                            int maxLifetime = getMaxTimeInTicks(world);

                            // Rain may put out torches, except on infiniburn blocks of the dimension
                            boolean dimensionInfiniteBurn = state.is(world.dimensionType().infiniburn());
                            // Only positions exposed to rain qualify, each with a 2% chance per
                            // tick, so a lit torch in steady rain goes out after about 50 ticks on
                            // average.
                            if (!dimensionInfiniteBurn && world.isRaining() && world.isRainingAt(pos) && world.getRandom().nextFloat() < 0.02f) {
                                // An extinguished torch keeps its entry, but its stored count
                                // starts over from zero.
                                TrackedTorchData newTorchData = new TrackedTorchData(pos, new TorchBlockData(0));
                                updatedListOfData.add(newTorchData);
                                burnedOutTorches.add(newTorchData);

                                if (state.is(ModBlockTagGenerator.REALISTIC_TORCHES) && state.hasProperty(ModProperties.REALISTIC_LIT)) {
                                    LOGGER.debug("Set the following torch data: [BlockPos: {}; 'realistic_lit' State: {}; Ticks: {}]", pos, state.getValue(ModProperties.REALISTIC_LIT), torch.data().ticks());
                                    world.setBlockAndUpdate(pos, state.setValue(ModProperties.REALISTIC_LIT, false));
                                    world.playSound(null, pos, SoundEvents.CANDLE_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 1.0f);
                                }

                                changed = true;
                                continue;
                            }

                            // Example: with a limit of 100, a stored count of 98 becomes 99 and is
                            // kept, while 99 gives 100, so the torch is put out and reset to 0.
                            if (nextTick >= maxLifetime) {
                                TrackedTorchData newTorchData = new TrackedTorchData(pos, new TorchBlockData(0));
                                updatedListOfData.add(newTorchData);
                                burnedOutTorches.add(newTorchData);

                                if (state.is(ModBlockTagGenerator.REALISTIC_TORCHES) && state.hasProperty(ModProperties.REALISTIC_LIT)) {
                                    LOGGER.debug("Set the following torch data: [BlockPos: {}; 'realistic_lit' State: {}; Ticks: {}]", pos, state.getValue(ModProperties.REALISTIC_LIT), torch.data().ticks());
                                    world.setBlockAndUpdate(pos, state.setValue(ModProperties.REALISTIC_LIT, false));
                                    world.playSound(null, pos, SoundEvents.CANDLE_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 1.0f);
                                }

                                changed = true;
                            } else {
                                updatedListOfData.add(new TrackedTorchData(pos, new TorchBlockData(nextTick)));
                                changed = true;
                            }
                        }

                        if (changed) {
                            // An empty result stores null, which removes the attachment instead of
                            // saving an empty list.
                            chunk.setAttached(TORCH_DATA_ATTACHMENT, updatedListOfData.isEmpty() ? null : updatedListOfData);

                            for (TrackedTorchData torch : burnedOutTorches) {
                                BlockPos pos = torch.pos();

                                LOGGER.debug("Sent a packet to the client with the following torch data: [BlockPos: {}; Ticks: {}].", pos, torch.data().ticks());
                                // Sends the reset count for this position to clients, then flag 2
                                // makes the server resend the block so clients show the unlit
                                // state.
                                DataAttachmentUtil.sendSyncPacket(world, pos, torch.data());
                                world.sendBlockUpdated(pos, world.getBlockState(pos), world.getBlockState(pos), 2);
                            }
                        }
                    });
        });
    }

    /**
     * Reads the realistic-torches:time entry of the torch-time registry; if the registry or that
     * entry is absent, the built-in default lifetime is used instead.
     */
    private static int getMaxTimeInTicks(Level world) {
        Optional<TorchTime> time = world.registryAccess()
                .lookup(ModRegistryKeys.TORCH_TIME)
                .map(registry -> registry.getValue(Identifier.fromNamespaceAndPath("realistic-torches", "time")));
        return time.map(TorchTime::getTimeInTicks).orElse(TorchTime.DEFAULT.getTimeInTicks());
    }

    /**
     * Records a zero count when the click happens, judging by the held item rather than the placed
     * block. The position follows vanilla placement: the clicked block if it can be replaced,
     * otherwise its neighbour on the clicked face, so clicking the top of stone at (0,64,0)
     * targets (0,65,0). Only main-hand clicks on the server are handled, and returning PASS lets
     * normal placement go on.
     */
    private static void placeTorchBlockCallback() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.isClientSide() && hand == InteractionHand.MAIN_HAND) {
                ItemStack heldItem = player.getItemInHand(hand);
                Item item = heldItem.getItem();

                if (item instanceof BlockItem blockItem) {
                    Block block = blockItem.getBlock();

                    if (block.defaultBlockState().is(ModBlockTagGenerator.REALISTIC_TORCHES)) {
                        BlockPos placementPos = world.getBlockState(hitResult.getBlockPos()).canBeReplaced() ? hitResult.getBlockPos() : hitResult.getBlockPos().relative(hitResult.getDirection());

                        DataAttachmentUtil.setVanillaBlockData(world, placementPos, new TorchBlockData(0));
                    }
                }
            }

            return InteractionResult.PASS;
        });
    }

    /**
     * Before a player breaks a block on the server, stored data is removed only if some exists;
     * returning true never cancels the break.
     */
    private static void breakTorchBlockCallback() {
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!world.isClientSide()) {
                TorchBlockData data = DataAttachmentUtil.getVanillaBlockData(world, pos);

                if (data != null) {
                    LOGGER.debug("Removing the following block data: [BlockPos: {}]", pos);
                    DataAttachmentUtil.removeVanillaBlockData(world, pos);
                }
            }

            return true;
        });
    }
}

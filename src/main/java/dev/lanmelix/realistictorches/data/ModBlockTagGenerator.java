/*
 * Generates a block tag at data-generation time that groups the three vanilla torch kinds with
 * their wall variants. Other code can then test one tag instead of naming each torch block.
 */
package dev.lanmelix.realistictorches.data;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagsProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.references.BlockIds;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class ModBlockTagGenerator extends FabricTagsProvider.BlockTagsProvider {
    /**
     * The tag id is realistic_torches in the realistic-torches namespace, and the tag holds
     * blocks.
     */
    public static final TagKey<Block> REALISTIC_TORCHES = TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("realistic-torches", "realistic_torches"));

    public ModBlockTagGenerator(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // Standing torches are added through each block's own id and wall torches through BlockIds
        // constants. That gives six direct entries and no nested tags.
        tag(REALISTIC_TORCHES)
                .add(Blocks.TORCH.properties().blockId())
                .add(BlockIds.WALL_TORCH)
                .add(Blocks.SOUL_TORCH.properties().blockId())
                .add(BlockIds.SOUL_WALL_TORCH)
                .add(Blocks.COPPER_TORCH.properties().blockId())
                .add(BlockIds.COPPER_WALL_TORCH);
    }
}

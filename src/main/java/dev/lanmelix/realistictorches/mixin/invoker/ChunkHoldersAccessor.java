/*
 * Exposes ChunkMap's private visibleChunkMap through a Mixin-generated getter, returning the live
 * map of ChunkHolder entries keyed by long.
 */
package dev.lanmelix.realistictorches.mixin.invoker;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;

import net.minecraft.server.level.ChunkHolder;
import net.minecraft.server.level.ChunkMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ChunkMap.class)
public interface ChunkHoldersAccessor {
    /**
     * The name must match the ChunkMap field exactly.
     */
    @Accessor("visibleChunkMap")
    Long2ObjectLinkedOpenHashMap<ChunkHolder> accessor$getVisibleChunkMap();
}

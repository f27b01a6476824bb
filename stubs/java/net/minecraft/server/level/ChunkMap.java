// Stand-in for Minecraft's ChunkMap: a chunk is made when a block or attachment is put in it
package net.minecraft.server.level;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ChunkMap {
    private final Long2ObjectLinkedOpenHashMap<ChunkHolder> visibleChunkMap = new Long2ObjectLinkedOpenHashMap<>();

    LevelChunk chunk(BlockPos pos, boolean create) {
        long key = ((long) (pos.getX() >> 4) << 32) | ((pos.getZ() >> 4) & 0xFFFFFFFFL);
        ChunkHolder holder = create ? visibleChunkMap.computeIfAbsent(key, k -> new ChunkHolder(new LevelChunk())) : visibleChunkMap.get(key);
        return holder == null ? null : holder.getTickingChunk();
    }
}

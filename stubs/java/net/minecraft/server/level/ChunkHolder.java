// Stand-in for Minecraft's ChunkHolder: every chunk held is ticking
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.LevelChunk;

public record ChunkHolder(LevelChunk getTickingChunk) {
}

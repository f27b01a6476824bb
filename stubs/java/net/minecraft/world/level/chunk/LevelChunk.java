// Stand-in for Minecraft's LevelChunk
package net.minecraft.world.level.chunk;

/**
 * Empty here, unlike Minecraft's LevelChunk, which holds blocks and entities.
 */
public class LevelChunk extends ChunkAccess {
}

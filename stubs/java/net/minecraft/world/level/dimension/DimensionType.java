// Stand-in for Minecraft's DimensionType
package net.minecraft.world.level.dimension;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Keeps only the infiniburn tag, unlike Minecraft's many-field record.
 */
public record DimensionType(TagKey<Block> infiniburn) {
}

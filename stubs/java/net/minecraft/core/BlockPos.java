// Stand-in for Minecraft's BlockPos
package net.minecraft.core;

import com.mojang.serialization.Codec;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
    /**
     * A list shorter than three numbers throws here; the game's codec returns an error result.
     */
    public static final Codec<BlockPos> CODEC = json -> Codec.INT.listOf().decode(json).map(xyz -> new BlockPos(xyz.get(0), xyz.get(1), xyz.get(2)));

    public static BlockPos containing(Vec3 position) {
        return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
    }

    public BlockPos relative(Direction direction) {
        return new BlockPos(getX + direction.x, getY + direction.y, getZ + direction.z);
    }

    public BlockPos immutable() {
        return this;
    }
}

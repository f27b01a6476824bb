// Stand-in for Minecraft's Blocks, with the game's light levels
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.references.BlockIds;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", Block::new, 0);
    public static final Block STONE = register("stone", Block::new, 0);
    public static final Block SHORT_GRASS = register("short_grass", Block::new, 0);
    public static final Block TORCH = register("torch", p -> new TorchBlock(ParticleTypes.FLAME, p), 14);
    public static final Block WALL_TORCH = register("wall_torch", p -> new WallTorchBlock(ParticleTypes.FLAME, p), 14);
    public static final Block SOUL_TORCH = register("soul_torch", p -> new TorchBlock(ParticleTypes.SOUL_FIRE_FLAME, p), 10);
    public static final Block SOUL_WALL_TORCH = register("soul_wall_torch", p -> new WallTorchBlock(ParticleTypes.SOUL_FIRE_FLAME, p), 10);
    public static final Block COPPER_TORCH = register("copper_torch", p -> new TorchBlock(ParticleTypes.COPPER_FIRE_FLAME, p), 14);
    public static final Block COPPER_WALL_TORCH = register("copper_wall_torch", p -> new WallTorchBlock(ParticleTypes.COPPER_FIRE_FLAME, p), 14);
    public static final Block REDSTONE_TORCH = register("redstone_torch", RedstoneTorchBlock::new, 7);
    public static final Block REDSTONE_WALL_TORCH = register("redstone_wall_torch", RedstoneWallTorchBlock::new, 7);

    /**
     * Unlike Minecraft, the block is not added to BuiltInRegistries.BLOCK, so getKey gives null
     * for it; its id is kept only in its properties.
     */
    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, int lightEmission) {
        BlockBehaviour.Properties properties = new BlockBehaviour.Properties(BlockIds.create(name), lightEmission);
        return factory.apply(properties);
    }
}

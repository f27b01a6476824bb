// Stand-in for Minecraft's Level; keeps the sounds and particles a player would get
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Records each sound under its position and each particle's type instead of playing or showing
 * them as Minecraft does, ignoring the other arguments; its random source has a fixed seed.
 */
public abstract class Level {
    public final Map<BlockPos, List<SoundEvent>> sounds = new HashMap<>();
    public final List<SimpleParticleType> particles = new ArrayList<>();
    private final RandomSource random = new RandomSource(0);
    private final DimensionType dimensionType;
    private boolean raining;

    protected Level(DimensionType dimensionType) {
        this.dimensionType = dimensionType;
    }

    protected abstract LevelChunk chunk(BlockPos pos, boolean create);

    public boolean isClientSide() {
        // Always false here; Minecraft's Level reports which side it runs on.
        return false;
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        return chunk(pos, true);
    }

    public ChunkAccess getChunk(BlockPos pos) {
        return chunk(pos, true);
    }

    public boolean hasChunkAt(BlockPos pos) {
        return chunk(pos, false) != null;
    }

    public BlockState getBlockState(BlockPos pos) {
        LevelChunk chunk = chunk(pos, false);
        return chunk == null ? Blocks.AIR.defaultBlockState() : chunk.getBlockState(pos);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        getChunkAt(pos).setBlockState(pos, state);
        return true;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.computeIfAbsent(pos, p -> new ArrayList<>()).add(sound);
    }

    public void addParticle(SimpleParticleType particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(particle);
    }

    /**
     * Does nothing here, where Minecraft emits the game event.
     */
    public void gameEvent(Player player, GameEvent event, BlockPos pos) {
    }

    public RandomSource getRandom() {
        return random;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public boolean isRaining() {
        return raining;
    }

    public boolean isRainingAt(BlockPos pos) {
        LevelChunk chunk = chunk(pos, false);
        return raining && (chunk == null || chunk.blocks.keySet().stream()
                .noneMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY()));
    }
}

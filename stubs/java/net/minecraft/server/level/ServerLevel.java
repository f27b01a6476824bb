// Stand-in for Minecraft's ServerLevel (the overworld)
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel() {
        super(new DimensionType(TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("infiniburn_overworld"))));
    }

    @Override
    protected LevelChunk chunk(BlockPos pos, boolean create) {
        return chunkSource.chunkMap.chunk(pos, create);
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    public void tick() {
        // Only the end-of-tick event fires here; the game also fires the start event and ticks
        // chunks, blocks and entities.
        ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(this);
    }
}

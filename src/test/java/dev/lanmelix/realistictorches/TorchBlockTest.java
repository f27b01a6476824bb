/*
 * Checks the lit property added to vanilla torches. Every plain, soul and copper torch, floor or
 * wall, defaults to unlit. Redstone torches lack the property. Light and flame particles appear
 * only when REALISTIC_LIT is true.
 */
package dev.lanmelix.realistictorches;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanmelix.realistictorches.state.property.ModProperties;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TorchBlockTest {
    @Test
    void torchesStartUnlitAndRedstoneTorchesHaveNoLitProperty() {
        for (Block torch : List.of(Blocks.TORCH, Blocks.WALL_TORCH, Blocks.SOUL_TORCH, Blocks.SOUL_WALL_TORCH, Blocks.COPPER_TORCH, Blocks.COPPER_WALL_TORCH)) {
            // The state's toString is the failure message, so a failing assertion names the torch
            // variant.
            assertFalse(torch.defaultBlockState().getValue(ModProperties.REALISTIC_LIT), torch.defaultBlockState().toString());
        }
        assertFalse(Blocks.REDSTONE_TORCH.defaultBlockState().hasProperty(ModProperties.REALISTIC_LIT));
        assertFalse(Blocks.REDSTONE_WALL_TORCH.defaultBlockState().hasProperty(ModProperties.REALISTIC_LIT));
    }

    @Test
    void onlyLitTorchesGiveLight() throws Exception {
        new MinecraftServer();
        assertEquals(0, Blocks.TORCH.defaultBlockState().getLightEmission());
        // Lit values are vanilla's 14 for a torch and 10 for a soul torch; the redstone torch
        // keeps its vanilla 7 without the property.
        assertEquals(14, Blocks.TORCH.defaultBlockState().setValue(ModProperties.REALISTIC_LIT, true).getLightEmission());
        assertEquals(10, Blocks.SOUL_TORCH.defaultBlockState().setValue(ModProperties.REALISTIC_LIT, true).getLightEmission());
        assertEquals(7, Blocks.REDSTONE_TORCH.defaultBlockState().getLightEmission());
    }

    @Test
    void onlyLitTorchesShowAFlame() {
        ServerLevel level = new ServerLevel();
        BlockPos pos = new BlockPos(0, 65, 0);
        for (Block torch : List.of(Blocks.TORCH, Blocks.WALL_TORCH)) {
            // The unlit state must add nothing to level.particles and the lit one exactly one
            // FLAME. Clearing the list makes the wall torch start from empty.
            torch.animateTick(torch.defaultBlockState(), level, pos, level.getRandom());
            assertEquals(List.of(), level.particles);
            torch.animateTick(torch.defaultBlockState().setValue(ModProperties.REALISTIC_LIT, true), level, pos, level.getRandom());
            assertEquals(List.of(ParticleTypes.FLAME), level.particles);
            level.particles.clear();
        }
    }
}

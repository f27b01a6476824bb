/*
 * Extends wall torches through three hooks: the state-definition hook adds REALISTIC_LIT, the
 * constructor hook then makes false its default, and the animateTick hook cancels the tick for
 * unlit states. The constructor hook depends on the definition hook, since setValue on the default
 * state only works once the property is part of the state definition built during construction.
 */
package dev.lanmelix.realistictorches.mixin;

import dev.lanmelix.realistictorches.state.property.ModProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Adds the REALISTIC_LIT property to wall torch blocks, defaulting to false, and disables their particle effects
// while they are not lit.

@Mixin(WallTorchBlock.class)
public class MixinWallTorchBlock extends TorchBlock {

    public MixinWallTorchBlock(SimpleParticleType particle, Properties settings) {
        super(particle, settings);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void setDefaultStateOfLitProperty(SimpleParticleType simpleParticleType, BlockBehaviour.Properties settings, CallbackInfo ci) {
        // Runs at the constructor's TAIL, after the state definition exists, so this default
        // replaces whatever default state was registered before it.
        registerDefaultState(defaultBlockState().setValue(ModProperties.REALISTIC_LIT, false));
    }

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void addLitProperties(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        builder.add(ModProperties.REALISTIC_LIT);
    }

    @Inject(at = @At("HEAD"), method = "animateTick", cancellable = true)
    private void onTorchDisplayTick(BlockState state, Level world, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // Checked first because getValue would throw on a state that lacks the property.
        if (state.hasProperty(ModProperties.REALISTIC_LIT)) {
            boolean isLit = state.getValue(ModProperties.REALISTIC_LIT);
            if (!isLit) {
                ci.cancel();
            }
        }
    }

}

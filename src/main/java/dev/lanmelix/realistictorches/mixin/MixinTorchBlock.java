/*
 * Hooks the start of TorchBlock's animateTick and cancels it when the state's REALISTIC_LIT is
 * false; states without the property, or with it true, run the tick unchanged.
 */
package dev.lanmelix.realistictorches.mixin;

import dev.lanmelix.realistictorches.state.property.ModProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Disables the particle effects of torch blocks that are not lit
@Mixin(TorchBlock.class)
public class MixinTorchBlock {

    @Inject(at = @At("HEAD"), method = "animateTick", cancellable = true)
    private void onTorchDisplayTick(BlockState state, Level world, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // Checked first because getValue would throw for a torch state that was never given
        // REALISTIC_LIT.
        if (state.hasProperty(ModProperties.REALISTIC_LIT)) {
            boolean isLit = state.getValue(ModProperties.REALISTIC_LIT);
            if (!isLit) {
                // Cancelling at HEAD returns before any of the original tick body runs.
                ci.cancel();
            }
        }
    }


}

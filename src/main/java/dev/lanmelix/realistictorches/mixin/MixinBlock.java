/*
 * Adds REALISTIC_LIT to the state definition of every non-redstone torch block. The injection sits
 * at the end of Block's own state-definition method, so it takes effect only for block classes
 * whose construction reaches that method.
 */
package dev.lanmelix.realistictorches.mixin;

import dev.lanmelix.realistictorches.state.property.ModProperties;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public class MixinBlock {

    @Inject(method = "createBlockStateDefinition", at = @At("TAIL"))
    private void appendTorchProperties(StateDefinition.Builder<Block, BlockState> builder, CallbackInfo ci) {
        Block block = (Block) (Object) this;

        boolean isTorchBlock = block instanceof TorchBlock;
        // The redstone test is separate so that a redstone torch that also passes the TorchBlock
        // test still gets no REALISTIC_LIT property.
        boolean isRedstoneTorchBlock = (block instanceof RedstoneTorchBlock) || (block instanceof RedstoneWallTorchBlock);

        if (isTorchBlock && !isRedstoneTorchBlock) {
            builder.add(ModProperties.REALISTIC_LIT);
        }
    }

}

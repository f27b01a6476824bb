package dev.lanmelix.realistictorches.mixin;

import dev.lanmelix.realistictorches.state.property.ModProperties;

import net.minecraft.world.level.block.BaseTorchBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Sets the default value of the REALISTIC_LIT property to false for all non-redstone torch blocks.

@Mixin(BaseTorchBlock.class)
public class MixinBaseTorchBlock extends Block {

    /**
     * This constructor exists only so the class compiles against Block.
     */
    public MixinBaseTorchBlock(Properties settings) {
        super(settings);
    }

    /**
     * Runs after construction, once the state definition exists. Torches therefore default to
     * unlit. Redstone torches are skipped because they never get REALISTIC_LIT, and setValue would
     * throw for them.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void setTorchDefaultState(BlockBehaviour.Properties settings, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a BaseTorchBlock subtype at
        // compile time.
        BaseTorchBlock block = (BaseTorchBlock) (Object) this;
        // Redstone torches do not use this property at all and are statically lit.
        if (!(block instanceof RedstoneTorchBlock) && !(block instanceof RedstoneWallTorchBlock)) {
            // Is not redstone torch, apply default state
            registerDefaultState(defaultBlockState().setValue(ModProperties.REALISTIC_LIT, false));
        }
    }

}

/*
 * Forces the light level a block state reports to zero when the state carries the
 * realistic-torches tag and its REALISTIC_LIT value is false; every other state keeps its normal
 * level.
 */
package dev.lanmelix.realistictorches.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import dev.lanmelix.realistictorches.data.ModBlockTagGenerator;
import dev.lanmelix.realistictorches.state.property.ModProperties;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class MixinAbstractBlockState {

    @Shadow
    protected abstract BlockState asState();

    @ModifyReturnValue(
            method = "getLightEmission", at = @At("RETURN")
    )
    private int modifyLuminance(int original) {
        BlockState state = this.asState();
        // The tag picks which blocks count, and hasProperty stops getValue from throwing on a
        // tagged block whose state lacks REALISTIC_LIT.
        if (state.is(ModBlockTagGenerator.REALISTIC_TORCHES) && state.hasProperty(ModProperties.REALISTIC_LIT)) {
            boolean isLit = state.getValue(ModProperties.REALISTIC_LIT);
            if (!isLit) return 0; // No emission if not lit
        }
        return original;
    }

}

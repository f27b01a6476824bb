// Stand-in for Minecraft's BlockItem: places its block in a replaceable clicked block or beside it
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        super(0);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getPlayer().level();
        BlockPos pos = context.hitResult().getBlockPos();
        // Sets the default state without placement checks or using up the stack, unlike Minecraft.
        level.setBlockAndUpdate(level.getBlockState(pos).canBeReplaced() ? pos : pos.relative(context.hitResult().getDirection()), block.defaultBlockState());
        return InteractionResult.SUCCESS;
    }
}

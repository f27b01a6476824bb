// Stand-in for Minecraft's BlockItem: places its block's default state beside the clicked face
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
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
        context.getPlayer().level().setBlockAndUpdate(context.hitResult().getBlockPos().relative(context.hitResult().getDirection()), block.defaultBlockState());
        return InteractionResult.SUCCESS;
    }
}

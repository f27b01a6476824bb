// Stand-in for Minecraft's ServerPlayerGameMode: using an item on a block and breaking a block, in the game's order
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.BlockEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
        InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level, hand, hitResult);
        if (result != InteractionResult.PASS) return result;
        BlockPos pos = hitResult.getBlockPos();
        result = BlockEvents.USE_ITEM_ON.invoker().useItemOn(stack, level.getBlockState(pos), level, pos, player, hand, hitResult);
        if (result != null) return result;
        return stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
    }

    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        // The block entity is always passed as null and only the before event fires; Fabric API
        // also fires the after or canceled event.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, null)) return false;
        return level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}

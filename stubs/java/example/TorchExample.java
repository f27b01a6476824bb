// Example host run: a player places a torch on stone, lights it, checks it and lets it burn out
package example;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class TorchExample {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, "Steve", false);
        BlockPos stone = new BlockPos(0, 64, 0);
        BlockPos torch = new BlockPos(0, 65, 0);
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        use(player, Items.TORCH, stone);
        show("Placed a torch on stone", level, torch, player);
        use(player, Items.FLINT_AND_STEEL, torch);
        show("Struck flint and steel on it", level, torch, player);

        CommandSourceStack source = new CommandSourceStack(level, new Vec3(0.5, 65, 0.5), 1);
        server.runCommand(source, "checktorchdata 0 65 0");
        source.lines().forEach(line -> System.out.println("/checktorchdata 0 65 0: " + line.getString()));

        int ticks = 0;
        for (; level.getBlockState(torch).getLightEmission() > 0; ticks++) level.tick();
        show("Burnt out after " + ticks + " ticks", level, torch, player);
    }

    private static void use(ServerPlayer player, Item item, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 1));
        player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP));
    }

    private static void show(String step, ServerLevel level, BlockPos pos, ServerPlayer player) {
        System.out.println(step + ": " + level.getBlockState(pos) + ", light " + level.getBlockState(pos).getLightEmission()
                + ", sounds " + level.sounds.getOrDefault(pos, List.of()) + ", packets " + player.received + ", in hand " + player.getMainHandItem());
        level.sounds.clear();
        player.received.clear();
    }
}

/*
 * Moderator-level debug command checktorchdata that prints the tracked torch entry at either a
 * given position or, with no argument, the block containing the command source. It reads through
 * DataAttachmentUtil.getVanillaBlockData and frames the tick count and ignition progress with gold
 * header and footer lines. When nothing is tracked at that position, it sends a failure message
 * instead.
 */
package dev.lanmelix.realistictorches.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import dev.lanmelix.realistictorches.attachment.codec.TorchData;
import dev.lanmelix.realistictorches.attachment.util.DataAttachmentUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

/**
 * Debug command that shows the torch data attachment at a position.
 */
public class BlockDataCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment) {
        dispatcher.register(Commands.literal("checktorchdata").requires(Commands.hasPermission(Commands.LEVEL_MODERATORS))
                .then(Commands.argument("position", BlockPosArgument.blockPos()).executes(context -> {
                    // getLoadedBlockPos makes the command fail when the target is not loaded, so
                    // execute only receives loaded positions.
                    final BlockPos targetPos = BlockPosArgument.getLoadedBlockPos(context, "position");
                    return execute(context, targetPos);
                }))
                .executes(context -> {
                    // BlockPos.containing floors each coordinate, so a source at x = -0.5 maps to
                    // block x = -1.
                    final BlockPos playerPos = BlockPos.containing(context.getSource().getPosition());
                    return execute(context, playerPos);
                }));
    }

    private static int execute(CommandContext<CommandSourceStack> context, BlockPos targetPos) {
        CommandSourceStack source = context.getSource();
        Level world = source.getLevel();
        // The lookup uses the source's own level, so the position is read in the dimension where
        // the command runs.
        TorchData data = DataAttachmentUtil.getVanillaBlockData(world, targetPos);

        if (data != null) {
            source.sendSuccess(() -> Component.literal("--- Torch Attachment at ["
                            + targetPos.getX() + ", " + targetPos.getY() + ", " + targetPos.getZ() + "] ---")
                    .withStyle(ChatFormatting.GOLD), false);

            // Each line goes out as a separate message, and false keeps the reply from being
            // broadcast to other operators.
            source.sendSuccess(() -> Component.literal("Ticks Count: ")
                            .append(Component.literal(String.valueOf(data.ticks()))
                                    .withStyle(ChatFormatting.AQUA)),
                    false);

            source.sendSuccess(() -> Component.literal("Ignition Progress: ")
                            .append(Component.literal(String.valueOf(data.ignitionProgress()))
                                    .withStyle(ChatFormatting.AQUA)),
                    false);

            source.sendSuccess(() -> Component.literal("---               END DATA              ---")
                    .withStyle(ChatFormatting.GOLD), false);
        } else {
            source.sendFailure(Component.literal("No active torch attachment data tracked at coordinate: " +
                    targetPos.getX() + ", " + targetPos.getY() + ", " + targetPos.getZ()));
        }

        // Returns 1 in both branches, so a missing entry still counts as a completed command.
        return 1;
    }
}

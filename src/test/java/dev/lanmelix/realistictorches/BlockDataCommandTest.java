/*
 * Checks the checktorchdata command end to end: a torch lit on stone at (0, 64, 0) sits at [0, 65,
 * 0] and gets five level ticks. A moderator source then queries it with coordinates, without them,
 * at an untracked block and at an unloaded one. The source keeps every reply line in order, so the
 * test checks the output by index ranges.
 */
package dev.lanmelix.realistictorches;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class BlockDataCommandTest {
    @Test
    void checkTorchDataShowsTheTrackedData() throws Exception {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        TorchWorldTest.placeTorch(new ServerPlayer(level, "Steve", false), new BlockPos(0, 64, 0), true);
        for (int i = 0; i < 5; i++) level.tick();
        // Expected after five ticks: Ticks Count 5 and Ignition Progress 4, which matches flint
        // and steel's default power of 4 asserted in DataPackTest.
        List<String> torch = List.of("--- Torch Attachment at [0, 65, 0] ---", "Ticks Count: 5", "Ignition Progress: 4",
                "---               END DATA              ---");

        CommandSourceStack moderator = new CommandSourceStack(level, new Vec3(0.5, 65, 0.5), Commands.LEVEL_MODERATORS);
        server.runCommand(moderator, "checktorchdata 0 65 0");
        // Without coordinates the four lines must equal the first reply, so the command uses the
        // block under the source position (0.5, 65, 0.5), floored to [0, 65, 0].
        server.runCommand(moderator, "checktorchdata");
        server.runCommand(moderator, "checktorchdata 1 65 0");
        server.runCommand(moderator, "checktorchdata 100 65 0");
        List<String> lines = moderator.lines().stream().map(Component::getString).toList();
        assertEquals(torch, lines.subList(0, 4));
        assertEquals(torch, lines.subList(4, 8));
        assertEquals(List.of("No active torch attachment data tracked at coordinate: 1, 65, 0", "That position is not loaded"), lines.subList(8, 10));

        // Permission level 0 is below Commands.LEVEL_MODERATORS, so the command is expected to be
        // hidden and the single reply is the parser's unknown-command error.
        CommandSourceStack player = new CommandSourceStack(level, new Vec3(0.5, 65, 0.5), 0);
        server.runCommand(player, "checktorchdata 0 65 0");
        assertEquals(1, player.lines().size());
        assertTrue(player.lines().get(0).getString().startsWith("Unknown or incomplete command"));
    }
}

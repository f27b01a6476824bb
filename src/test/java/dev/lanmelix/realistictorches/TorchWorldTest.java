/*
 * Drives torches through a player in a level: placing, lighting with flint and steel or with
 * weaker items that build up ignition progress, putting out by empty hand, burning out, rain and
 * breaking. use routes a stack through the game mode like a click on a block's top face, and
 * placeTorch and start build on it. Tests read the block's REALISTIC_LIT and its TorchData
 * attachment at TORCH, one block above the stone that start places at (0, 64, 0).
 */
package dev.lanmelix.realistictorches;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import dev.lanmelix.realistictorches.attachment.codec.TorchData;
import dev.lanmelix.realistictorches.attachment.util.DataAttachmentUtil;
import dev.lanmelix.realistictorches.network.packet.s2c.TorchDataSyncS2CPacket;
import dev.lanmelix.realistictorches.state.property.ModProperties;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TorchWorldTest {
    static final BlockPos TORCH = new BlockPos(0, 65, 0);
    private ServerLevel level;
    private ServerPlayer player;

    /**
     * The same stack object goes into the hand and into useItemOn, so callers can read its count
     * or damage afterwards through their own reference.
     */
    static void use(ServerPlayer player, ItemStack stack, InteractionHand hand, BlockPos pos) {
        player.setItemInHand(hand, stack);
        player.gameMode.useItemOn(player, player.level(), stack, hand, new BlockHitResult(pos, Direction.UP));
    }

    // A player places a torch on stone at stone and lights it if asked
    static void placeTorch(ServerPlayer player, BlockPos stone, boolean light) {
        player.level().setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        use(player, new ItemStack(Items.TORCH, 1), MAIN_HAND, stone);
        // The lighter is used on the torch block one above the stone, not on the stone.
        if (light) use(player, new ItemStack(Items.FLINT_AND_STEEL, 1), MAIN_HAND, stone.relative(Direction.UP));
    }

    /**
     * A fresh server per call gives each test its own level, player and pack settings.
     */
    private void start(boolean light, Path... packs) throws Exception {
        level = new MinecraftServer(packs).overworld();
        player = new ServerPlayer(level, "Steve", false);
        placeTorch(player, new BlockPos(0, 64, 0), light);
    }

    private boolean lit() {
        // getValue throws if the block has no REALISTIC_LIT, for example air after breaking, so
        // that test reads data() instead.
        return level.getBlockState(TORCH).getValue(ModProperties.REALISTIC_LIT);
    }

    private TorchData data() {
        return DataAttachmentUtil.getVanillaBlockData(level, TORCH);
    }

    @Test
    void placedTorchIsTrackedUnlit() throws Exception {
        start(false);
        assertSame(Blocks.TORCH, level.getBlockState(TORCH).getBlock());
        assertFalse(lit());
        assertEquals(new TorchData(TORCH, 0, 0), data());
        // A torch used on short grass replaces it, so the data is tracked at the grass position
        // itself, not one block up.
        BlockPos grass = new BlockPos(1, 65, 0);
        level.setBlockAndUpdate(grass, Blocks.SHORT_GRASS.defaultBlockState());
        use(player, new ItemStack(Items.TORCH, 1), MAIN_HAND, grass);
        assertEquals(new TorchData(grass, 0, 0), DataAttachmentUtil.getVanillaBlockData(level, grass));
    }

    @Test
    void flintAndSteelLightsATorch() throws Exception {
        start(true);
        assertTrue(lit());
        // Lighting plays the flint and steel sound at the torch and costs the survival player's
        // lighter one durability point.
        assertEquals(List.of(SoundEvents.FLINTANDSTEEL_USE), level.sounds.get(TORCH));
        assertEquals(1, player.getMainHandItem().getDamageValue());
    }

    @Test
    void weakItemsBuildUpIgnitionProgress(@TempDir Path dir) throws Exception {
        start(false, DataPackTest.pack(dir, "weak", "ignition/items/charge.json", "{\"values\": {\"minecraft:fire_charge\": 1}}",
                "ignition/threshold/two.json", "{\"threshold\": 2}"));
        ItemStack charges = new ItemStack(Items.FIRE_CHARGE, 3);
        // With fire charge at power 1 and threshold 2, the first use gives progress 1, stays unlit
        // and spends one charge (3 to 2); the second use reaches 2 and lights.
        use(player, charges, MAIN_HAND, TORCH);
        assertFalse(lit());
        assertEquals(1, data().ignitionProgress());
        assertEquals(2, charges.getCount());
        use(player, charges, MAIN_HAND, TORCH);
        assertTrue(lit());
    }

    @Test
    void offHandUnlistedItemsAndCreativeUseNothing() throws Exception {
        start(false);
        ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL, 1);
        // Off-hand use and an unlisted item must both leave the torch unlit. The second player,
        // built with true, lights it while the flint's damage stays 0.
        use(player, flint, InteractionHand.OFF_HAND, TORCH);
        use(player, new ItemStack(Items.FIRE_CHARGE, 1), MAIN_HAND, TORCH);
        assertFalse(lit());
        use(new ServerPlayer(level, "Alex", true), flint, MAIN_HAND, TORCH);
        assertTrue(lit());
        assertEquals(0, flint.getDamageValue());
    }

    @Test
    void emptyHandPutsOutALitTorch() throws Exception {
        start(true);
        // A second flint use on a lit torch keeps it lit and adds no sound. Only an empty main
        // hand puts it out, resets the data and adds the extinguish sound.
        use(player, player.getMainHandItem(), MAIN_HAND, TORCH);
        assertTrue(lit());
        use(player, ItemStack.EMPTY, MAIN_HAND, TORCH);
        assertFalse(lit());
        assertEquals(new TorchData(TORCH, 0, 0), data());
        assertEquals(List.of(SoundEvents.FLINTANDSTEEL_USE, SoundEvents.CANDLE_EXTINGUISH), level.sounds.get(TORCH));
    }

    @Test
    void litTorchBurnsDownAfterItsTime(@TempDir Path dir) throws Exception {
        start(false, DataPackTest.pack(dir, "short", "time/short.json", "{\"seconds\": 2}"));
        // A tick before lighting must not count. seconds 2 is 40 ticks: after 39 the torch is
        // still lit, and the 40th puts it out, resets the data and sends the player a single sync
        // packet with 0.
        level.tick();
        assertEquals(0, data().ticks());
        use(player, new ItemStack(Items.FLINT_AND_STEEL, 1), MAIN_HAND, TORCH);
        for (int i = 0; i < 39; i++) level.tick();
        assertTrue(lit());
        level.tick();
        assertFalse(lit());
        assertEquals(new TorchData(TORCH, 0, 0), data());
        assertEquals(SoundEvents.CANDLE_EXTINGUISH, level.sounds.get(TORCH).get(1));
        assertEquals(List.of(new TorchDataSyncS2CPacket(TORCH, 0)), player.received);
    }

    @Test
    void rainPutsOutTorchesUnderOpenSky() throws Exception {
        start(true);
        placeTorch(player, new BlockPos(2, 64, 0), true);
        // The stone covers the second torch at (2, 65, 0) with one air block between. After 1000
        // rainy ticks the torch under open sky must be out and the covered one still lit.
        level.setBlockAndUpdate(new BlockPos(2, 67, 0), Blocks.STONE.defaultBlockState());
        level.setRaining(true);
        for (int i = 0; i < 1000; i++) level.tick();
        assertFalse(lit());
        assertTrue(level.getBlockState(new BlockPos(2, 65, 0)).getValue(ModProperties.REALISTIC_LIT));
    }

    @Test
    void breakingATorchDropsItsData() throws Exception {
        start(false);
        player.gameMode.destroyBlock(TORCH);
        assertSame(Blocks.AIR, level.getBlockState(TORCH).getBlock());
        assertNull(data());
    }
}

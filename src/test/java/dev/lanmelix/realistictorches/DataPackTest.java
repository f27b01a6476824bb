/*
 * Checks how data packs set the torch burn time, the ignition threshold and per-item ignition
 * power, all read back through RealisticTorchesData's static getters. pack writes files into a
 * pack folder under data/realistic-torches. Each new MinecraftServer is expected to rebuild these
 * settings from exactly the packs it is given, in the order given.
 */
package dev.lanmelix.realistictorches;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanmelix.realistictorches.data.loader.RealisticTorchesData;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataPackTest {
    /**
     * filesAndJson alternates relative path and JSON text; an odd count makes filesAndJson[i + 1]
     * throw ArrayIndexOutOfBoundsException. With no pairs the returned root is never created.
     */
    static Path pack(Path dir, String name, String... filesAndJson) throws IOException {
        Path root = dir.resolve(name);
        for (int i = 0; i < filesAndJson.length; i += 2) {
            Path file = root.resolve("data/realistic-torches/" + filesAndJson[i]);
            Files.createDirectories(file.getParent());
            Files.writeString(file, filesAndJson[i + 1]);
        }
        return root;
    }

    private static int power(Item item) {
        return RealisticTorchesData.getItemIgnitionPower(new ItemStack(item, 1));
    }

    @Test
    void settingsComeFromThePacksInOrder(@TempDir Path dir) throws Exception {
        new MinecraftServer();
        // Defaults with no packs: 3600 ticks (180 seconds at 20 ticks per second), threshold 4,
        // flint and steel at power 4.
        assertEquals(3600, RealisticTorchesData.getTorchTime());
        assertEquals(4, RealisticTorchesData.getIgnitionThreshold());
        assertEquals(4, power(Items.FLINT_AND_STEEL));

        Path first = pack(dir, "first", "time/x.json", "{\"seconds\": 2}", "ignition/threshold/t.json", "{\"threshold\": 3}",
                "ignition/items/a.json", "{\"values\": {\"minecraft:fire_charge\": 1}}");
        new MinecraftServer(first);
        // seconds 2 becomes 40 ticks. An items file without replace adds fire charge at 1 and
        // keeps flint and steel at 4.
        assertEquals(40, RealisticTorchesData.getTorchTime());
        assertEquals(3, RealisticTorchesData.getIgnitionThreshold());
        assertEquals(4, power(Items.FLINT_AND_STEEL));
        assertEquals(1, power(Items.FIRE_CHARGE));

        Path second = pack(dir, "second", "time/y.json", "{\"minutes\": 1}", "ignition/threshold/t.json", "{\"threshold\": 5}",
                "ignition/items/b.json", "{\"replace\": true, \"values\": {\"minecraft:stone\": 2}}");
        new MinecraftServer(first, second);
        // Later packs win: minutes 1 gives 1200 rather than 40 + 1200, and threshold 5 overrides
        // 3. replace true drops both earlier item entries, so only stone at 2 remains and the
        // others read 0.
        assertEquals(1200, RealisticTorchesData.getTorchTime());
        assertEquals(5, RealisticTorchesData.getIgnitionThreshold());
        assertEquals(0, power(Items.FLINT_AND_STEEL));
        assertEquals(0, power(Items.FIRE_CHARGE));
        assertEquals(2, power(Items.STONE));
    }

    @Test
    void invalidFileIsSkipped(@TempDir Path dir) throws Exception {
        // A threshold of 0 is not applied and the unparsable time file is skipped, so the
        // threshold stays at its default of 4 and server start does not fail.
        new MinecraftServer(pack(dir, "zero", "ignition/threshold/zero.json", "{\"threshold\": 0}", "time/bad.json", "{"));
        assertEquals(4, RealisticTorchesData.getIgnitionThreshold());
    }
}

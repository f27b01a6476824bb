/*
 * Runs the data generator in a separate JVM with the test classpath and Fabric's datagen
 * properties, writing to a temp folder. It then requires exit code 0 and a generated
 * realistic_torches block tag whose text equals the copy in src/main/resources.
 */
package dev.lanmelix.realistictorches;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGeneratorTest {
    @Test
    void datagenWritesTheShippedTorchTag(@TempDir Path out) throws Exception {
        Process datagen = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-Dfabric-api.datagen", "-Dfabric-api.datagen.output-dir=" + out,
                Knot.class.getName()).inheritIO().start();
        assertEquals(0, datagen.waitFor());
        String tag = "data/realistic-torches/tags/block/realistic_torches.json";
        assertEquals(Files.readString(Path.of("src/main/resources", tag)), Files.readString(out.resolve(tag)));
    }
}

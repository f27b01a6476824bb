// Stand-in for Fabric API's FabricDataGenerator: runs each pack's providers into the output folder
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;

public class FabricDataGenerator {
    private final Path output;
    private final List<DataProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    public Pack createPack() {
        return new Pack();
    }

    public void run() throws IOException {
        for (DataProvider provider : providers) provider.run();
    }

    public class Pack {
        public <T extends DataProvider> T addProvider(BiFunction<FabricPackOutput, CompletableFuture<HolderLookup.Provider>, T> factory) {
            // The registries future holds an empty lookup with no registries, unlike Fabric API,
            // which completes it with the game's registries.
            T provider = factory.apply(new FabricPackOutput(output), CompletableFuture.completedFuture(new HolderLookup.Provider() {
            }));
            providers.add(provider);
            return provider;
        }
    }
}

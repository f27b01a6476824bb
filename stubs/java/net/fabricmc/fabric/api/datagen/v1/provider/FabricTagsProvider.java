// Stand-in for Fabric API's FabricTagsProvider: writes data/<namespace>/tags/<kind>/<path>.json
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class FabricTagsProvider<T> implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;
    private final String kind;
    private final Map<TagKey<T>, JsonArray> tags = new LinkedHashMap<>();

    protected FabricTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture, String kind) {
        this.output = output;
        this.registriesFuture = registriesFuture;
        this.kind = kind;
    }

    protected abstract void addTags(HolderLookup.Provider registries);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(tags.computeIfAbsent(tag, t -> new JsonArray()));
    }

    /**
     * Writes each file at once with no output cache, where the real provider returns a
     * CompletableFuture and writes through CachedOutput, skipping unchanged files.
     */
    @Override
    public void run() throws IOException {
        addTags(registriesFuture.join());
        for (Map.Entry<TagKey<T>, JsonArray> tag : tags.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue());
            Path file = output.outputFolder().resolve("data/" + tag.getKey().location().getNamespace() + "/tags/" + kind + "/" + tag.getKey().location().getPath() + ".json");
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        }
    }

    public record TagAppender<T>(JsonArray values) {
        public TagAppender<T> add(ResourceKey<T> key) {
            values.add(key.identifier().toString());
            return this;
        }
    }

    public abstract static class BlockTagsProvider extends FabricTagsProvider<Block> {
        protected BlockTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
            super(output, registriesFuture, "block");
        }
    }
}

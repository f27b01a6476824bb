/*
 * Reads each JSON file in the data folder named after one registry key, from every pack that has a
 * copy, and decodes each copy with the given codec. prepare groups the decoded values by file id
 * and tags each one with its pack's position in the pack list. apply flattens all files, sorts by
 * that position and passes the plain values to the callback. The static helpers then fold that
 * ordered list so that values from later packs win.
 */
package dev.lanmelix.realistictorches.data.loader;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.core.Registry;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimplePreparableReloadListener;
import net.minecraft.util.StrictJsonParser;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads data files of one registry folder and hands the parsed values, ordered by pack, to a reload callback.
 * @param <T> the parsed data type
 */
public class RealisticTorchesDataLoader<T> extends SimplePreparableReloadListener<Map<Identifier, List<RealisticTorchesDataLoader.IndexedResource<T>>>> {
    private static final Logger LOGGER = LoggerFactory.getLogger(RealisticTorchesDataLoader.class);
    /**
     * Called once per reload with the decoded values in ascending pack order.
     */
    Consumer<List<T>> onReload;
    private final Codec<T> codec;
    /**
     * Converts between resource paths and file ids for the registry-named folder.
     */
    private final FileToIdConverter lister;

    public RealisticTorchesDataLoader(Codec<T> codec, ResourceKey<? extends Registry<T>> registryKey, Consumer<List<T>> onReload) {
        this.onReload = onReload;
        this.lister = FileToIdConverter.registry(registryKey);
        this.codec = codec;
    }

    protected Map<Identifier, List<IndexedResource<T>>> prepare(ResourceManager resourceManager, ProfilerFiller profiler) {
        Map<Identifier, List<IndexedResource<T>>> map = new LinkedHashMap<>();

        // These are pack ids in listing order; a resource's position in this list becomes its sort
        // index.
        List<String> order = resourceManager.listPacks().map((packResources) -> packResources.location().id()).toList();
        // Each file id arrives with every pack's copy of it, so one id can yield several entries.
        this.lister.listMatchingResourceStacks(resourceManager).forEach((file, resources) -> {
            Identifier identifier = this.lister.fileToId(file);
            List<IndexedResource<T>> list = new ArrayList<>();
            for (Resource resource : resources) {
                try (Reader reader = resource.openAsReader()) {
                    String packId = resource.source().location().id();
                    // If the pack id is not in the list, indexOf gives -1, and the entry then
                    // sorts before all others.
                    int index = order.indexOf(packId);
                    // A decode failure is only logged, and the remaining copies of the same file
                    // are still read.
                    codec.parse(JsonOps.INSTANCE, StrictJsonParser.parse(reader)).ifSuccess((contents) -> list.add(new IndexedResource<>(index, contents))).ifError((error) ->
                            LOGGER.error("Couldn't parse data file '{}': {}", identifier, error));
                } catch (IOException | JsonParseException e) {
                    LOGGER.error("Couldn't parse data file '{}': {}", identifier, e);
                }
            }
            // A file with no decodable copy gets no entry in the map at all.
            if (!list.isEmpty()) {
                map.put(identifier, list);
            }

        });
        return map;
    }

    protected void apply(Map<Identifier, List<IndexedResource<T>>> preparations, ResourceManager resourceManager, ProfilerFiller profiler) {
        List<IndexedResource<T>> list = new ArrayList<>();
        preparations.values().forEach(list::addAll);
        // The sort is stable, so entries with equal index keep their map order. For example,
        // indices 2, 0, 1 come out as the values for 0, 1, 2.
        list.sort(Comparator.comparingInt(IndexedResource::index));
        onReload.accept(list.stream()
                .map(IndexedResource::data)
                .toList());
    }

    public record IndexedResource<T>(int index, T data) {
    }


    /**
     * Copies each element's map into one result in list order. An element whose predicate holds
     * first clears everything gathered so far. For example, A {x=1}, then B with replace {y=2},
     * then C {x=3} gives {y=2, x=3}. The returned map is unmodifiable.
     */
    public static <T, U> Map<Identifier, U> flattenMap(List<T> prepared, Predicate<T> resetCondition, Function<T, Map<Identifier, U>> extractor) {
        HashMap<Identifier, U> map = new HashMap<>();

        for (T t : prepared) {
            if (resetCondition.test(t)) {
                map.clear();
            }
            map.putAll(extractor.apply(t));
        }
        return Map.copyOf(map);
    }

    /**
     * Returns the extractor's value for the last element, or initial for an empty list. The
     * extractor still runs on every earlier element, but those values are dropped.
     */
    public static <T, U> U merge(List<T> prepared, Function<T, U> extractor, U initial) {
        U out = initial;

        for (T t : prepared) {
            out = extractor.apply(t);
        }
        return out;
    }
}

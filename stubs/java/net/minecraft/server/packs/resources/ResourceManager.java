// Stand-in for Minecraft's ResourceManager over the server's packs, in order
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;

public record ResourceManager(List<PackResources> packs) {
    public Stream<PackResources> listPacks() {
        return packs.stream();
    }

    public Map<Identifier, List<Resource>> listResourceStacks(String folder, Predicate<Identifier> filter) {
        // Entries are sorted by namespace:path text here, while Minecraft's identifiers compare
        // the path first, then the namespace.
        Map<Identifier, List<Resource>> stacks = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (PackResources pack : packs) {
            Path data = pack.root().resolve("data");
            if (!Files.isDirectory(data)) continue;
            try (Stream<Path> namespaces = Files.list(data)) {
                for (Path namespace : namespaces.toList()) {
                    Path dir = namespace.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            Identifier id = Identifier.fromNamespaceAndPath(namespace.getFileName().toString(),
                                    folder + "/" + dir.relativize(file).toString().replace('\\', '/'));
                            if (filter.test(id)) stacks.computeIfAbsent(id, k -> new ArrayList<>()).add(new Resource(pack, file));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return stacks;
    }
}

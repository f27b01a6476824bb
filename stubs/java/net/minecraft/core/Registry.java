// Stand-in for Minecraft's Registry: ids of its entries and the loaded tags
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<T, Identifier> keys = new HashMap<>();
    public final Map<TagKey<T>, Set<Identifier>> tags = new HashMap<>();

    public <V extends T> V register(Identifier id, V value) {
        keys.put(value, id);
        return value;
    }

    public Identifier getKey(T value) {
        return keys.get(value);
    }
}

// Stand-in for DataFixerUpper's Codec: decodes from Gson's tree
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface Codec<A> {
    Codec<Integer> INT = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
            ? DataResult.success(json.getAsInt()) : DataResult.error("Not a number: " + json);
    Codec<Boolean> BOOL = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
            ? DataResult.success(json.getAsBoolean()) : DataResult.error("Not a boolean: " + json);
    Codec<String> STRING = json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
            ? DataResult.success(json.getAsString()) : DataResult.error("Not a string: " + json);

    DataResult<A> decode(JsonElement json);

    /**
     * The ops argument is ignored and the input is always read as a Gson element; in
     * DataFixerUpper the DynamicOps decides how the input is read.
     */
    default DataResult<A> parse(JsonOps ops, JsonElement json) {
        return decode(json);
    }

    default MapCodec<A> fieldOf(String name) {
        return object -> object.has(name) ? decode(object.get(name)) : DataResult.error("No key " + name + " in " + object);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> object.has(name) ? decode(object.get(name)) : DataResult.success(defaultValue);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) return DataResult.error("Not a list: " + json);
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> result = decode(element);
                if (result.error() != null) return DataResult.error(result.error());
                list.add(result.value());
            }
            return DataResult.success(list);
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        return json -> INT.decode(json).flatMap(value -> value >= min && value <= max
                ? DataResult.success(value) : DataResult.error("Value " + value + " outside of range [" + min + ":" + max + "]"));
    }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return json -> {
            if (!json.isJsonObject()) return DataResult.error("Not a map: " + json);
            Map<K, V> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                DataResult<K> key = keyCodec.decode(new JsonPrimitive(entry.getKey()));
                DataResult<V> value = valueCodec.decode(entry.getValue());
                if (key.error() != null) return DataResult.error(key.error());
                if (value.error() != null) return DataResult.error(value.error());
                map.put(key.value(), value.value());
            }
            return DataResult.success(map);
        };
    }
}

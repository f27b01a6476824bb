// Stand-in for Minecraft's StrictJsonParser
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.Reader;

public final class StrictJsonParser {
    public static JsonElement parse(Reader reader) {
        JsonReader json = new JsonReader(reader);
        json.setStrictness(Strictness.STRICT);
        return JsonParser.parseReader(json);
    }
}

// Stand-in for DataFixerUpper's JsonOps: codecs here read Gson's tree directly
package com.mojang.serialization;

public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();
}

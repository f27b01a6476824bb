// Stand-in for Fabric API's AttachmentRegistry
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {
    public static <A> AttachmentType<A> createPersistent(Identifier id, Codec<A> codec) {
        // Fabric API also registers the type under its id; this stub only creates it.
        return new AttachmentType<>(id, codec);
    }
}

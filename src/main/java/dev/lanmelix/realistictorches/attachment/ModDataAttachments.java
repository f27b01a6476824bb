/*
 * Declares the persistent chunk attachment that holds the list of tracked torches, serialized as a
 * list through TorchData.CODEC so the state is saved with the chunk.
 */
package dev.lanmelix.realistictorches.attachment;

import dev.lanmelix.realistictorches.RealisticTorches;
import dev.lanmelix.realistictorches.attachment.codec.TorchData;

import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.resources.Identifier;

public class ModDataAttachments {
    public static final AttachmentType<List<TorchData>> TORCH_DATA_ATTACHMENT = AttachmentRegistry.createPersistent(
            Identifier.fromNamespaceAndPath(RealisticTorches.MOD_ID, "torch_data_attachment"),
            TorchData.CODEC.listOf()
    );

    /**
     * Calling this loads the class, which runs the static attachment registration above.
     */
    public static void register() {
    }
}

// Stand-in for Fabric API's ServerPlayNetworking: encodes with the registered codec, the player keeps the decoded payload
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
        StreamCodec<FriendlyByteBuf, T> codec = PayloadTypeRegistry.codec(payload.type());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encode(buf, payload);
        player.received.add(codec.decode(buf));
    }
}

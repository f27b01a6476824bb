/*
 * Server-to-client payload carrying a block position and its torch tick count.
 */
package dev.lanmelix.realistictorches.network.packet.s2c;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record TorchDataSyncS2CPacket(BlockPos pos, int ticks) implements CustomPacketPayload {
    /**
     * The codec routes encoding to write and decoding to the buffer constructor, so both must
     * handle the position first and the int second.
     */
    public static final StreamCodec<FriendlyByteBuf, TorchDataSyncS2CPacket> CODEC = CustomPacketPayload.codec(TorchDataSyncS2CPacket::write, TorchDataSyncS2CPacket::new);
    public static Type<TorchDataSyncS2CPacket> ID = CustomPacketPayload.createType("block/data/torch_data_sync");

    public TorchDataSyncS2CPacket(FriendlyByteBuf buf) {
        this(buf.readBlockPos(), buf.readInt());
    }

    /**
     * The tick count is written with writeInt, as four fixed bytes rather than a variable-length
     * number.
     */
    public void write(FriendlyByteBuf buf) {
        buf.writeBlockPos(pos);
        buf.writeInt(ticks);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}

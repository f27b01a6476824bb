/*
 * Registers the torch data sync payload's ID and codec for server-to-client play-phase packets,
 * which is needed before that payload can be sent.
 */
package dev.lanmelix.realistictorches.registry;

import dev.lanmelix.realistictorches.network.packet.s2c.TorchDataSyncS2CPacket;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class PacketRegistry {

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(TorchDataSyncS2CPacket.ID, TorchDataSyncS2CPacket.CODEC);
    }
}

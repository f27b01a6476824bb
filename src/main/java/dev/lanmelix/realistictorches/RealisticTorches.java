/*
 * Mod entry point: on initialization it sets up the data loaders, the persistent torch-data chunk
 * attachment, torch lifecycle and interaction events, and the network packets, then logs a load
 * message. The checktorchdata debug command is registered only when Fabric reports a development
 * environment.
 */
package dev.lanmelix.realistictorches;

import dev.lanmelix.realistictorches.attachment.ModDataAttachments;
import dev.lanmelix.realistictorches.command.BlockDataCommand;
import dev.lanmelix.realistictorches.data.loader.RealisticTorchesDataLoaderRegisterer;
import dev.lanmelix.realistictorches.event.player.OnInteractWithTorch;
import dev.lanmelix.realistictorches.event.server.TorchLifecycleEvents;
import dev.lanmelix.realistictorches.registry.PacketRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealisticTorches implements ModInitializer {
    /**
     * Shared identifier that names the logger below and serves as the namespace of the torch data
     * attachment id.
     */
    public static final String MOD_ID = "realistic-torches";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        RealisticTorchesDataLoaderRegisterer.register();
        ModDataAttachments.register();
        TorchLifecycleEvents.register();
        OnInteractWithTorch.register();
        PacketRegistry.register();

        if(FabricLoader.getInstance().isDevelopmentEnvironment()){
            CommandRegistrationCallback.EVENT.register(BlockDataCommand::register);
        }

        LOGGER.info("Successfully loaded {} mod!", MOD_ID);
    }
}

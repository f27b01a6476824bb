/*
 * Runs the mod's startup on the Fabric loader. It registers registry keys and packets, hooks the
 * torch-tracking and block-interaction callbacks, and adds a debug command only in a development
 * environment, then logs that loading finished.
 */
package dev.lanmelix.realistictorches;

import dev.lanmelix.realistictorches.attachment.TorchDataAttachment;
import dev.lanmelix.realistictorches.command.BlockDataCommand;
import dev.lanmelix.realistictorches.event.player.OnInteractWithTorch;
import dev.lanmelix.realistictorches.registry.ModRegistryKeys;
import dev.lanmelix.realistictorches.registry.PacketRegistry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealisticTorchesMod implements ModInitializer {
	public static final String MOD_ID = "realistic-torches";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Register the registry keys
		ModRegistryKeys.register();

		// Register the custom packets
		PacketRegistry.register();

		// Register the torch tracking and interaction callbacks
		TorchDataAttachment.tick();
		OnInteractWithTorch.callback();

		// Register the commands (development environment only)
		if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
			CommandRegistrationCallback.EVENT.register(BlockDataCommand::register);
		}

		LOGGER.info("Successfully loaded {} mod!", MOD_ID);
	}
}

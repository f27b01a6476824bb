/*
 * Client-side entry point whose initializer body is empty.
 */
package dev.lanmelix.realistictorches.client;

import net.fabricmc.api.ClientModInitializer;

public class RealisticTorchesModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}

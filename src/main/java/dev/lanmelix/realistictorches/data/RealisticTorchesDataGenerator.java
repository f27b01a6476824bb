/*
 * Fabric's data-generation entry point: it creates one pack and registers the torch block-tag
 * provider in it.
 */
package dev.lanmelix.realistictorches.data;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class RealisticTorchesDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator gen) {
        FabricDataGenerator.Pack pack = gen.createPack();
        pack.addProvider(ModBlockTagGenerator::new);
    }
}

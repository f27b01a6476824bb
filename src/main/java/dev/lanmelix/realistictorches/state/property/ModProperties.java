package dev.lanmelix.realistictorches.state.property;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Defines realistic_lit, a boolean block-state property that the ignition helpers set to true.
 */
public class ModProperties {
    public static BooleanProperty REALISTIC_LIT = BooleanProperty.create("realistic_lit");
}

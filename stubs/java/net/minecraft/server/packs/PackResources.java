// Stand-in for Minecraft's PackResources: a pack is a folder holding data/
package net.minecraft.server.packs;

import java.nio.file.Path;

public record PackResources(PackLocationInfo location, Path root) {
}

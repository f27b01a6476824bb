// Stand-in for Minecraft's PackLocationInfo
package net.minecraft.server.packs;

public record PackLocationInfo(String id) {
}

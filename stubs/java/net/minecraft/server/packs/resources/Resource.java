// Stand-in for Minecraft's Resource
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.PackResources;

public record Resource(PackResources source, Path path) {
    public BufferedReader openAsReader() throws IOException {
        return Files.newBufferedReader(path);
    }
}

// Stand-in for Minecraft's server: one level, the mod's resources and the given data packs, block tags, commands
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.resource.v1.ResourceLoader;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.util.StrictJsonParser;

public class MinecraftServer {
    private final List<PackResources> packs = new ArrayList<>();
    private final ServerLevel overworld = new ServerLevel();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path... dataPacks) throws Exception {
        Path mod = Path.of(MinecraftServer.class.getClassLoader().getResource("fabric.mod.json").toURI()).getParent();
        packs.add(new PackResources(new PackLocationInfo("fabric"), mod));
        for (Path pack : dataPacks) packs.add(new PackResources(new PackLocationInfo("file/" + pack.getFileName()), pack));
        reload();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext(), Commands.CommandSelection.INTEGRATED);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public void reload() throws IOException {
        ResourceManager manager = new ResourceManager(packs);
        for (PreparableReloadListener listener : ResourceLoader.get(PackType.SERVER_DATA).listeners()) listener.reload(manager);
        BuiltInRegistries.BLOCK.tags.clear();
        FileToIdConverter lister = new FileToIdConverter("tags/block", ".json");
        for (Map.Entry<Identifier, List<Resource>> stack : lister.listMatchingResourceStacks(manager).entrySet()) {
            Set<Identifier> values = BuiltInRegistries.BLOCK.tags.computeIfAbsent(TagKey.create(Registries.BLOCK, lister.fileToId(stack.getKey())), k -> new LinkedHashSet<>());
            // Values from every pack are merged and a file's replace flag is not read, whereas the
            // game drops earlier packs' entries when it is true.
            for (Resource resource : stack.getValue()) {
                try (Reader reader = resource.openAsReader()) {
                    // Each entry is taken as a plain id; the game also resolves #tag references
                    // and objects with an id and a required flag.
                    for (JsonElement value : StrictJsonParser.parse(reader).getAsJsonObject().getAsJsonArray("values")) {
                        values.add(Identifier.parse(value.getAsString()));
                    }
                }
            }
        }
    }

    public void runCommand(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }
}

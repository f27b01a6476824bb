// Stand-in for Brigadier's CommandDispatcher
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Gives back the builder it was passed, where Brigadier builds and returns a
     * LiteralCommandNode; the builders themselves serve as the tree here.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> candidates = roots;
        ArgumentBuilder<S, ?> node = null;
        while (node == null || reader.canRead()) {
            if (node != null) reader.skip();
            node = parseNode(candidates, reader, source, arguments);
            candidates = node.getArguments();
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S, ?> parseNode(List<ArgumentBuilder<S, ?>> candidates, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        // The first candidate that parses up to a space or the end is taken, whereas Brigadier
        // parses every matching branch and keeps the best one.
        for (ArgumentBuilder<S, ?> candidate : candidates) {
            if (!candidate.getRequirement().test(source)) continue;
            try {
                Object value = candidate.parse(reader);
                if (!reader.canRead() || reader.peek() == ' ') {
                    if (value != null) arguments.put(candidate.getName(), value);
                    return candidate;
                }
            } catch (CommandSyntaxException ignored) {
            }
            reader.setCursor(start);
        }
        throw new CommandSyntaxException("Unknown or incomplete command, see below for error at position " + start);
    }
}

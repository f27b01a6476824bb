// Stand-in for Minecraft's SimplePreparableReloadListener
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    protected abstract T prepare(ResourceManager manager, ProfilerFiller profiler);

    protected abstract void apply(T prepared, ResourceManager manager, ProfilerFiller profiler);

    @Override
    public void reload(ResourceManager manager) {
        // Both steps run at once on the calling thread with null profilers, unlike Minecraft's
        // staged, off-thread reload.
        apply(prepare(manager, null), manager, null);
    }
}

// Stand-in for Fabric Loader's Knot launcher: reads fabric.mod.json, applies the mixins, calls the entrypoints
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.Arrays;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Knot extends ClassLoader {
    static Knot loader;
    private IMixinTransformer transformer;

    private Knot(ClassLoader parent) {
        super(parent);
    }

    public static void main(String[] args) throws Throwable {
        ClassLoader game = start();
        if (args.length > 0 && System.getProperty("fabric-api.datagen") == null) {
            game.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
        }
    }

    public static synchronized ClassLoader start() throws Exception {
        if (loader != null) return loader;
        loader = new Knot(Knot.class.getClassLoader());
        // Only one fabric.mod.json is read, the first the class path gives, whereas Fabric Loader
        // discovers and loads every mod on the path.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(loader.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        loader.transformer = MixinServiceKnot.transformerFactory.createTransformer();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        Thread.currentThread().setContextClassLoader(loader);

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        String datagen = System.getProperty("fabric-api.datagen");
        if (datagen != null) {
            Object generator = loader.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator")
                    .getConstructor(Path.class).newInstance(Path.of(System.getProperty("fabric-api.datagen.output-dir")));
            invoke(entrypoints, "fabric-datagen", "onInitializeDataGenerator", generator);
            generator.getClass().getMethod("run").invoke(generator);
        } else {
            invoke(entrypoints, "main", "onInitialize");
            // Main and client entrypoints both run in this one environment, while Fabric Loader
            // runs client entrypoints only on the physical client.
            invoke(entrypoints, "client", "onInitializeClient");
        }
        return loader;
    }

    private static void invoke(JsonObject entrypoints, String key, String method, Object... args) throws Exception {
        for (JsonElement entrypoint : entrypoints.getAsJsonArray(key)) {
            Object instance = loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
            for (Method candidate : instance.getClass().getMethods()) {
                // Each public method with the entrypoint's method name is called reflectively,
                // rather than through the entrypoint interface as Fabric Loader does.
                if (candidate.getName().equals(method)) candidate.invoke(instance, args);
            }
        }
    }

    // The game's and the mods' classes come from folders on the class path; the JDK's and the libraries' stay with the parent
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type != null) return type;
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || !url.getProtocol().equals("file") || name.startsWith(Knot.class.getPackageName())) {
                return getParent().loadClass(name);
            }
            try (InputStream in = url.openStream()) {
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (java.io.IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}

// Stand-in for Minecraft's BlockBehaviour
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public Properties properties() {
        return properties;
    }

    public static class Properties {
        private final ResourceKey<Block> id;
        private final int lightEmission;

        public Properties(ResourceKey<Block> id, int lightEmission) {
            this.id = id;
            this.lightEmission = lightEmission;
        }

        public ResourceKey<Block> blockId() {
            return id;
        }
    }

    public abstract static class BlockStateBase {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> values;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            this.owner = owner;
            this.values = values;
        }

        protected abstract BlockState asState();

        public Block getBlock() {
            return owner;
        }

        public int getLightEmission() {
            return owner.properties().lightEmission;
        }

        public boolean is(TagKey<Block> tag) {
            return BuiltInRegistries.BLOCK.tags.getOrDefault(tag, Set.of()).contains(owner.properties().blockId().identifier());
        }

        public boolean canBeReplaced() {
            // Only short grass is replaceable in this stub; in Minecraft, air and other blocks are
            // replaceable too.
            return owner == Blocks.SHORT_GRASS;
        }

        public boolean hasProperty(Property<?> property) {
            return values.containsKey(property);
        }

        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T getValue(Property<T> property) {
            // A property the state lacks gives null in this stub, whereas Minecraft throws.
            return (T) values.get(property);
        }

        /**
         * Any property and value are accepted and added, whereas Minecraft throws when the block
         * lacks the property.
         */
        public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
            Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
            changed.put(property, value);
            return new BlockState(owner, changed);
        }

        @Override
        public String toString() {
            return owner.properties().blockId().identifier() + (values.isEmpty() ? "" : values.toString());
        }
    }
}

// Stand-in for Minecraft
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    public S m_61090_() { return any; }

    // Each property starts at its first value
    public static class Builder<O, S> {
        public final Map<Property<?>, Comparable<?>> values = new HashMap<>();

        public Builder<O, S> m_61104_(Property<?>... properties) {
            for (Property<?> property : properties) {
                values.put(property, property.values.get(0));
            }
            return this;
        }
    }
}

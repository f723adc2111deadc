// Stand-in for Forge
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(ResourceLocation name, Supplier<? extends T> supplier) {
        this.name = name;
        this.supplier = supplier;
    }

    void create() { value = supplier.get(); }

    // Nothing to get before its registry's event
    @Override
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + name); }
}

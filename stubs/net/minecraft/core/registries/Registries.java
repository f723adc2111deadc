// Stand-in for Minecraft
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

// Registry keys, typed by what the registry holds
public class Registries {
    public static final ResourceKey<Level> f_256858_ = root("dimension");
    public static final ResourceKey<DimensionType> f_256787_ = root("dimension_type");
    public static final ResourceKey<CreativeModeTab> f_279569_ = root("creative_mode_tab");

    public static <T> ResourceKey<T> root(String name) {
        return new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation(name));
    }
}

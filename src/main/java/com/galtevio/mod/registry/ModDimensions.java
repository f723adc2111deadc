/*
 * Holds the resource keys that name the hunting dimension's level and its dimension type, plus a
 * check for whether a given level is that dimension.
 */
package com.galtevio.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

public class ModDimensions {
    public static final ResourceKey<Level> HUNTING_DIMENSION_KEY = ResourceKey.m_135785_(
            Registries.f_256858_,
            new ResourceLocation("galtevio", "hunting_dimension")
    );

    public static final ResourceKey<DimensionType> HUNTING_DIMENSION_TYPE = ResourceKey.m_135785_(
            Registries.f_256787_,
            new ResourceLocation("galtevio", "hunting_dimension_type")
    );

    /**
     * True only when the level's key equals HUNTING_DIMENSION_KEY; the event handlers repeat this
     * same comparison inline.
     */
    public static boolean isGalteVio(Level level) {
        return level.m_46472_().equals(HUNTING_DIMENSION_KEY);
    }
}

// Stand-in for Minecraft
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    // Settings that only the real engine uses are accepted and kept no further
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor mapColor) { return this; }
        public Properties m_60999_() { return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60918_(SoundType soundType) { return this; }
        public Properties m_60910_() { return this; }
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { return this; }
        public Properties m_222994_() { return this; }
    }
}

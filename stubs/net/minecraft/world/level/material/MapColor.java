// Stand-in for Minecraft
package net.minecraft.world.level.material;

// Only the real engine draws maps
public enum MapColor {
    f_283825_, f_283784_
}

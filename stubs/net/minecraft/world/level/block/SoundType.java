// Stand-in for Minecraft
package net.minecraft.world.level.block;

// Only the real engine plays block sounds
public enum SoundType {
    f_56736_, f_56744_
}

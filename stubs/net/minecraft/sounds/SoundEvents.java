// Stand-in for Minecraft
package net.minecraft.sounds;

public enum SoundEvents {
    f_11942_, f_12286_
}

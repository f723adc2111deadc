// Stand-in for Minecraft, see README
package net.minecraft.sounds;

public enum SoundEvents {
    f_11942_, f_12286_
}

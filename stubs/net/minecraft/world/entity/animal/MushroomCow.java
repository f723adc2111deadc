// Stand-in for Minecraft
package net.minecraft.world.entity.animal;

import net.minecraft.world.level.Level;

public class MushroomCow extends Cow {
    private MushroomType variant = MushroomType.RED;

    public MushroomCow(Level level) {
        super(level);
    }

    public MushroomType getVariant() { return variant; }
    public void m_28464_(MushroomType variant) { this.variant = variant; }

    public enum MushroomType {
        RED, BROWN
    }
}

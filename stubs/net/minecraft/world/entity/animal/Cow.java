// Stand-in for Minecraft
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Cow extends Entity {
    private boolean baby;

    public Cow(Level level) {
        super(level);
    }

    public boolean m_6162_() { return baby; }
    public void m_6863_(boolean baby) { this.baby = baby; }
}

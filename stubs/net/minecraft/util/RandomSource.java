// Stand-in for Minecraft
package net.minecraft.util;

import java.util.Random;

// A test may give a level its own, overriding what it needs
public class RandomSource extends Random {
    public boolean m_188499_() { return nextBoolean(); }
    public double m_188500_() { return nextDouble(); }
    public float m_188501_() { return nextFloat(); }
    public int m_188503_(int bound) { return nextInt(bound); }
}

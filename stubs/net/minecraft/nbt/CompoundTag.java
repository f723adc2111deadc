// Stand-in for Minecraft
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128359_(String key, String value) { tags.put(key, value); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    /**
     * Only Integer values read back here; Minecraft reads any numeric tag.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof Integer value ? value : 0; }
    public String m_128461_(String key) { return tags.get(key) instanceof String value ? value : ""; }
    public void m_128473_(String key) { tags.remove(key); }
}

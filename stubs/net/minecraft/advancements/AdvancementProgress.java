// Stand-in for Minecraft
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> remaining;

    public AdvancementProgress(Set<String> criteria) {
        this.remaining = new LinkedHashSet<>(criteria);
    }

    // A copy: the caller awards criteria while it iterates
    public Iterable<String> m_8219_() { return new ArrayList<>(remaining); }
    public boolean grantProgress(String criterion) { return remaining.remove(criterion); }
    public boolean isDone() { return remaining.isEmpty(); }
}

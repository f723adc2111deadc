// Stand-in for Minecraft
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements {
    public final Map<Advancement, AdvancementProgress> progress = new LinkedHashMap<>();

    public AdvancementProgress m_135996_(Advancement advancement) {
        return progress.computeIfAbsent(advancement, a -> new AdvancementProgress(a.criteria()));
    }

    /**
     * Only marks the criterion; Minecraft also grants rewards and announces completion.
     */
    public boolean m_135988_(Advancement advancement, String criterion) {
        return m_135996_(advancement).grantProgress(criterion);
    }
}

// Stand-in for Minecraft, see README
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record DamageSource(@Nullable Entity attacker) {
    @Nullable
    public Entity m_7639_() { return attacker; }
}

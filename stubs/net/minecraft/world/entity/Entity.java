// Stand-in for Minecraft
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class Entity {
    protected Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private float xRot;
    private int portalCooldown;

    public Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() { return level; }
    public MinecraftServer m_20194_() { return level.m_7654_(); }
    public CompoundTag getPersistentData() { return persistentData; }
    public Vec3 m_20182_() { return position; }
    public final double m_20185_() { return position.x(); }
    public final double m_20186_() { return position.y(); }
    public final double m_20189_() { return position.z(); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_6021_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6021_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    // Health, riding and fire are not modelled: entities stay alive, alone and unburnt
    public boolean m_6084_() { return true; }
    public boolean m_20159_() { return false; }
    public boolean m_20160_() { return false; }
    public void m_20254_(int seconds) { }
    public void m_20091_() { portalCooldown = 300; }
    public boolean m_20092_() { return portalCooldown > 0; }

    // The function handed to the teleporter moves the entity into the destination level
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        // Unlike Minecraft, which copies a non-player entity into the destination and removes the
        // original, this moves the same object.
        return teleporter.placeEntity(this, (ServerLevel) level, destination, yRot, spawnPortal -> {
            level.entities.remove(this);
            level = destination;
            destination.m_7967_(this);
            return this;
        });
    }

    // One tick: the cooldown counts down, then the block the entity stands in acts on it
    public void tick() {
        if (portalCooldown > 0) portalCooldown--;
        // Only the block at the floored position acts; Minecraft checks every block the bounding
        // box touches.
        BlockPos pos = BlockPos.m_274446_(position);
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_7892_(state, level, pos, this);
    }
}

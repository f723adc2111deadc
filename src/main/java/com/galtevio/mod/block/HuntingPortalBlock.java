/*
 * Defines a thin portal block whose AXIS state picks a 4-pixel slab along X or Z, spawns green
 * dust particles on either face, and moves entities between two dimensions. For each entity
 * touching it, m_7892_ keeps a counter and a dimension string in that entity's persistent data.
 * Once the count reaches PORTAL_DELAY in one dimension, both tags are cleared and the entity is
 * sent to the other dimension by a HuntingTeleporter that carries this block's position. The
 * target is a toggle: inside ModDimensions.HUNTING_DIMENSION_KEY it is Level.f_46428_, and
 * anywhere else it is the hunting dimension.
 */
package com.galtevio.mod.block;

import com.galtevio.mod.dimension.HuntingTeleporter;
import com.galtevio.mod.registry.ModDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Vector3f;

public class HuntingPortalBlock extends Block {

    private static final String PORTAL_TIME_TAG = "galtevio.portal_time";
    private static final String PORTAL_DIMENSION_TAG = "galtevio.portal_dimension";
    /**
     * Dust colour vector (0, 1, 0) is pure green in RGB, drawn at scale 1.
     */
    private static final DustParticleOptions GREEN_PORTAL_PARTICLE = new DustParticleOptions(new Vector3f(0.0F, 1.0F, 0.0F), 1.0F);
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;
    /**
     * Full 16 by 16 in X and Y but only 6 to 10 in Z: a 4-pixel slab centred in the block, used
     * for X-axis portals; Z_AABB is the same slab turned to span Z.
     */
    protected static final VoxelShape X_AABB = Block.m_49796_(0.0, 0.0, 6.0, 16.0, 16.0, 10.0);
    protected static final VoxelShape Z_AABB = Block.m_49796_(6.0, 0.0, 0.0, 10.0, 16.0, 16.0);
    // Number of ticks an entity must stand in the portal before it is teleported
    private static final int PORTAL_DELAY = 4;

    public HuntingPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // New blocks default to the X axis; HuntingPortalShape and HuntingTeleporter set the axis
        // explicitly when they place portals.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Any axis other than Z, including Y, falls back to the X slab.
        return switch (state.m_61143_(AXIS)) {
            case Z -> Z_AABB;
            default -> X_AABB;
        };
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // A one-in-100 draw decides whether a sound plays at the block centre, with pitch
        // randomised between 0.8 and 1.2.
        if (random.m_188503_(100) == 0) {
            level.m_7785_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_12286_, SoundSource.BLOCKS, 0.5F, random.m_188501_() * 0.4F + 0.8F, false);
        }

        Direction.Axis axis = state.m_61143_(AXIS);
        double x = pos.m_123341_() + 0.5D;
        double y = pos.m_123342_() + random.m_188500_();
        double z = pos.m_123343_() + 0.5D;
        // Along the portal's own axis the particle is jittered at most 0.125 from centre; across
        // it, the particle sits 0.55 out on a random side, just past the block face. For an X-axis
        // block at (0, 0, 0), a particle lands at x 0.375 to 0.625 and z 1.05 or -0.05.
        double xOff = axis == Direction.Axis.X ? (random.m_188500_() - 0.5D) * 0.25D : (random.m_188499_() ? 0.55D : -0.55D);
        double zOff = axis == Direction.Axis.Z ? (random.m_188500_() - 0.5D) * 0.25D : (random.m_188499_() ? 0.55D : -0.55D);
        level.m_7106_(GREEN_PORTAL_PARTICLE, x + xOff, y, z + zOff, 0.0D, 1.0D, 0.0D);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (level.m_5776_() || !entity.m_6084_() || entity.m_20159_() || entity.m_20160_()) return;

        if (entity instanceof ServerPlayer player) {
            player.m_20254_(0);
        }

        // While m_20092_ holds for the entity, its progress is wiped on each call, so counting can
        // only start once that check is false.
        if (entity.m_20092_()) {
            resetPortalProgress(entity);
            return;
        }

        // Count ticks spent in a portal of the same dimension; switching dimension restarts the count
        String currentDim = level.m_46472_().m_135782_().toString();
        String storedDim = entity.getPersistentData().m_128461_(PORTAL_DIMENSION_TAG);
        // Unless the stored dimension string equals the current one, counting restarts at 1. With
        // PORTAL_DELAY 4, the first three calls store 1, 2 and 3, and the fourth consecutive call
        // in the same dimension reaches 4 and goes on.
        int portalTime = storedDim.equals(currentDim)
                ? entity.getPersistentData().m_128451_(PORTAL_TIME_TAG) + 1
                : 1;

        entity.getPersistentData().m_128359_(PORTAL_DIMENSION_TAG, currentDim);
        entity.getPersistentData().m_128405_(PORTAL_TIME_TAG, portalTime);

        if (portalTime < PORTAL_DELAY) return;

        MinecraftServer server = level.m_7654_();
        if (server == null) return;

        // Toggles between the two dimensions: from the hunting dimension back to Level.f_46428_,
        // and from any other dimension into the hunting one.
        ResourceKey<Level> targetDim = level.m_46472_().equals(ModDimensions.HUNTING_DIMENSION_KEY)
                ? Level.f_46428_
                : ModDimensions.HUNTING_DIMENSION_KEY;

        ServerLevel targetLevel = server.m_129880_(targetDim);
        if (targetLevel == null) return;

        // Both tags are cleared before the move, so the counter starts from zero again afterwards.
        resetPortalProgress(entity);
        // Players go through ServerPlayer's own changeDimension; both paths use a teleporter that
        // receives this block's position.
        if (entity instanceof ServerPlayer player) {
            player.changeDimension(targetLevel, new HuntingTeleporter(targetLevel, pos));
        } else {
            entity.changeDimension(targetLevel, new HuntingTeleporter(targetLevel, pos));
        }
    }

    /**
     * Removing the dimension tag as well means the next count begins at 1, whatever dimension the
     * entity is in.
     */
    private static void resetPortalProgress(Entity entity) {
        entity.getPersistentData().m_128473_(PORTAL_TIME_TAG);
        entity.getPersistentData().m_128473_(PORTAL_DIMENSION_TAG);
    }

    /**
     * Always answers false, for every state and position.
     */
    public boolean isPortalFrame(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }
}

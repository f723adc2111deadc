/*
 * Forge ITeleporter that decides where an entity lands after a dimension change. placeEntity first
 * searches the destination for a portal block near the block position taken from the entity's
 * m_20182_ vector. If none is found, it builds a lit frame holding a 2 by 3 portal at the column's
 * heightmap surface, clamped inside the level's limits. In both cases, the entity returned by
 * repositionEntity is moved beside that portal using the AXIS of the portal block, read from
 * targetLevel.
 */
package com.galtevio.mod.dimension;

import com.galtevio.mod.block.HuntingPortalBlock;
import com.galtevio.mod.block.HuntingPortalFrameBlock;
import com.galtevio.mod.registry.ModBlocks;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.util.ITeleporter;

public class HuntingTeleporter implements ITeleporter {

    private final ServerLevel targetLevel;
    private final BlockPos sourcePos;

    public HuntingTeleporter(ServerLevel targetLevel, BlockPos sourcePos) {
        this.targetLevel = targetLevel;
        this.sourcePos = sourcePos;
    }

    @Override
    public Entity placeEntity(Entity entity, ServerLevel currentLevel, ServerLevel destLevel,
                              float yaw, Function<Boolean, Entity> repositionEntity) {
        Optional<BlockUtil.FoundRectangle> existingPortal = findExistingPortal(destLevel, BlockPos.m_274446_(entity.m_20182_()));

        if (existingPortal.isPresent()) {
            BlockUtil.FoundRectangle rect = existingPortal.get();
            // The rectangle's corner is the lowest portal block of the first column found, and it
            // serves as the landing reference.
            BlockPos portalPos = rect.f_124348_;
            entity = repositionEntity.apply(false);
            teleportEntityToExit(entity, portalPos);
        } else {
            BlockPos spawnPos = findSafeSpawnPos(destLevel, BlockPos.m_274446_(entity.m_20182_()));
            createPortalAt(destLevel, spawnPos);
            entity = repositionEntity.apply(false);
            // spawnPos + (1, 1, 0) is the bottom-left portal cell of the frame just built, which
            // has axis X.
            teleportEntityToExit(entity, spawnPos.m_7918_(1, 1, 0));
        }

        entity.m_20091_();
        return entity;
    }

    private void teleportEntityToExit(Entity entity, BlockPos portalInteriorPos) {
        // The position must hold a portal block, since its AXIS value is read. The entity is
        // placed two blocks out from the portal plane, centred on the cell: cell (10, 64, 20) with
        // axis X gives (10.5, 64, 22.5), and with axis Z gives (12.5, 64, 20.5).
        boolean alongZ = targetLevel.m_8055_(portalInteriorPos).m_61143_(HuntingPortalBlock.AXIS) == Direction.Axis.Z;
        double x = portalInteriorPos.m_123341_() + (alongZ ? 2.5 : 0.5);
        double y = portalInteriorPos.m_123342_();
        double z = portalInteriorPos.m_123343_() + (alongZ ? 0.5 : 2.5);
        entity.m_6021_(x, y, z);
    }

    // Searches square rings of growing radius around pos for the lowest portal block in a column
    private Optional<BlockUtil.FoundRectangle> findExistingPortal(ServerLevel level, BlockPos pos) {
        int searchRadius = 128;
        int minY = level.m_141937_();
        int maxY = level.m_151558_();
        int centerX = pos.m_123341_();
        int centerZ = pos.m_123343_();

        // Rings grow from radius 0 to 128, and only columns on a ring's edge are scanned, so each
        // column is visited once and nearer rings win. Up to 257 by 257 columns, each scanned over
        // its full height, can be read before the search gives up.
        for (int r = 0; r <= searchRadius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    if (Math.abs(dx) == r || Math.abs(dz) == r) {
                        int x = centerX + dx;
                        int z = centerZ + dz;
                        for (int y = minY; y < maxY; y++) {
                            BlockPos checkPos = new BlockPos(x, y, z);
                            if (level.m_8055_(checkPos).m_60734_() == ModBlocks.HUNTING_PORTAL.get()) {
                                // Steps down to the bottom of the contiguous portal column, so the
                                // returned corner is its lowest block.
                                while (y - 1 >= minY && level.m_8055_(checkPos.m_7495_()).m_60734_() == ModBlocks.HUNTING_PORTAL.get()) {
                                    checkPos = checkPos.m_7495_();
                                    y--;
                                }
                                // Width and height are fixed at PORTAL_WIDTH and PORTAL_HEIGHT,
                                // not measured.
                                return Optional.of(new BlockUtil.FoundRectangle(checkPos, HuntingPortalShape.PORTAL_WIDTH, HuntingPortalShape.PORTAL_HEIGHT));
                            }
                        }
                    }
                }
            }
        }
        return Optional.empty();
    }

    private BlockPos findSafeSpawnPos(ServerLevel level, BlockPos center) {
        int x = center.m_123341_();
        int z = center.m_123343_();
        // Takes the MOTION_BLOCKING surface height of the column, then keeps it at least 10 below
        // the m_151558_ limit and at least 5 above the m_141937_ limit; with limits 0 and 256, a
        // surface of 300 becomes 246 and one of 2 becomes 5.
        int y = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, new BlockPos(x, 0, z)).m_123342_();
        y = Math.min(y, level.m_151558_() - 10);
        y = Math.max(y, level.m_141937_() + 5);
        return new BlockPos(x, y, z);
    }

    /**
     * Builds, relative to pos, a lit frame 4 wide and 5 tall in the X plane with a floor one block
     * below, then fills the 2 by 3 interior at x 1 to 2 and y 1 to 3 with X-axis portal blocks;
     * this is the layout HuntingPortalShape accepts. Blocks already at these positions are
     * overwritten.
     */
    public static void createPortalAt(ServerLevel level, BlockPos pos) {
        BlockState frameState = ModBlocks.HUNTING_PORTAL_FRAME.get().m_49966_()
                .m_61124_(HuntingPortalFrameBlock.LIT, true);
        BlockState portalState = ModBlocks.HUNTING_PORTAL.get().m_49966_()
                .m_61124_(HuntingPortalBlock.AXIS, Direction.Axis.X);

        // Floor slab spanning x -1 to 4 and z -1 to 1, under the frame and one block out on each
        // side.
        for (int bx = -1; bx <= 4; bx++) {
            for (int bz = -1; bz <= 1; bz++) {
                level.m_7731_(pos.m_7918_(bx, -1, bz), frameState, 3);
            }
        }

        for (int y = 0; y < 5; y++) {
            level.m_7731_(pos.m_7918_(0, y, 0), frameState, 3);
            level.m_7731_(pos.m_7918_(3, y, 0), frameState, 3);
        }
        level.m_7731_(pos.m_7918_(1, 0, 0), frameState, 3);
        level.m_7731_(pos.m_7918_(2, 0, 0), frameState, 3);
        level.m_7731_(pos.m_7918_(1, 4, 0), frameState, 3);
        level.m_7731_(pos.m_7918_(2, 4, 0), frameState, 3);

        for (int y = 1; y <= 3; y++) {
            level.m_7731_(pos.m_7918_(1, y, 0), portalState, 3);
            level.m_7731_(pos.m_7918_(2, y, 0), portalState, 3);
        }
    }
}

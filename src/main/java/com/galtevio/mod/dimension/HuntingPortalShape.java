/*
 * Finds and fills a portal opening exactly two blocks wide and three tall inside frame blocks, in
 * the plane of a given axis. The constructor drops from the start position to the floor, walks
 * left to the frame to set bottomLeft, then measures width to the right and height upward. isValid
 * requires a 2 by 3 result, then checks the whole frame ring and the interior, counting portal
 * blocks already inside. Air and portal blocks both count as empty, and any
 * HuntingPortalFrameBlock counts as frame. findEmptyPortalShape tries the preferred axis and then
 * the other, and createPortalBlocks fills the measured interior.
 */
package com.galtevio.mod.dimension;

import com.galtevio.mod.block.HuntingPortalBlock;
import com.galtevio.mod.block.HuntingPortalFrameBlock;
import com.galtevio.mod.registry.ModBlocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class HuntingPortalShape {

    static final int PORTAL_WIDTH = 2;
    static final int PORTAL_HEIGHT = 3;

    private final LevelAccessor level;
    private final Direction.Axis axis;
    /**
     * Rightward step within the plane: EAST for the X axis, SOUTH for Z; its opposite is the left
     * side.
     */
    private final Direction rightDir;
    /**
     * Set only inside hasValidFrame, so it is meaningful only after isValid has passed the size
     * checks.
     */
    private int numPortalBlocks;
    @Nullable
    private BlockPos bottomLeft;
    private int height;
    private int width;

    @Nullable
    public static HuntingPortalShape findEmptyPortalShape(LevelAccessor level, BlockPos pos, Direction.Axis preferredAxis) {
        HuntingPortalShape shape = new HuntingPortalShape(level, pos, preferredAxis);
        // A shape is accepted only if it is valid and its interior holds no portal blocks yet, so
        // an opening that is already lit on both axes yields null.
        if (shape.isValid() && shape.numPortalBlocks == 0) {
            return shape;
        }
        Direction.Axis otherAxis = preferredAxis == Direction.Axis.X ? Direction.Axis.Z : Direction.Axis.X;
        shape = new HuntingPortalShape(level, pos, otherAxis);
        if (shape.isValid() && shape.numPortalBlocks == 0) {
            return shape;
        }
        return null;
    }

    public HuntingPortalShape(LevelAccessor level, BlockPos pos, Direction.Axis axis) {
        this.level = level;
        this.axis = axis;
        this.rightDir = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
        this.bottomLeft = calculateBottomLeft(pos);
        // Without a left frame edge, the shape is pinned to pos as 1 by 1, which isValid always
        // rejects because it needs width 2.
        if (this.bottomLeft == null) {
            this.bottomLeft = pos;
            this.width = 1;
            this.height = 1;
        } else {
            this.width = calculateWidth();
            this.height = calculateHeight();
        }
    }

    @Nullable
    private BlockPos calculateBottomLeft(BlockPos pos) {
        // The drop stops PORTAL_HEIGHT + 1 (4) blocks below the start or at the level's m_141937_
        // limit, whichever is higher, so a start far above the floor does not search far.
        int minY = Math.max(level.m_141937_(), pos.m_123342_() - PORTAL_HEIGHT - 1);
        while (pos.m_123342_() > minY && isEmpty(level.m_8055_(pos.m_7495_()))) {
            pos = pos.m_7495_();
        }
        Direction leftDir = rightDir.m_122424_();
        // The helper returns the index of the left frame, so one less is the leftmost interior
        // cell. Example: starting in the right interior cell of a 2-wide opening, the frame is at
        // distance 2, giving leftDist 1. A non-empty start returns 0 and so -1, which means no
        // shape.
        int leftDist = getDistanceUntilEdgeAboveFrame(pos, leftDir) - 1;
        return leftDist < 0 ? null : pos.m_5484_(leftDir, leftDist);
    }

    private int getDistanceUntilEdgeAboveFrame(BlockPos pos, Direction dir) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        // Stops at the first non-empty cell, returning its index only if it is a frame, or at the
        // first empty cell with no frame beneath it, returning that index; four empty cells over
        // frame give 0.
        for (int i = 0; i <= PORTAL_WIDTH + 1; i++) {
            mutable.m_122190_(pos).m_122175_(dir, i);
            BlockState state = level.m_8055_(mutable);
            if (!isEmpty(state)) {
                return isFrame(state) ? i : 0;
            }
            BlockState below = level.m_8055_(mutable.m_7495_());
            if (!isFrame(below)) {
                return i;
            }
        }
        return 0;
    }

    private int calculateWidth() {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        // Walks right from bottomLeft; the width is the index of the first frame block met, so
        // empty cells 0 and 1 and a frame at 2 give width 2. Any other obstacle, a floor gap past
        // the first cell, or no frame within four cells gives 0.
        for (int i = 0; i <= PORTAL_WIDTH + 1; i++) {
            mutable.m_122190_(bottomLeft).m_122175_(rightDir, i);
            BlockState state = level.m_8055_(mutable);
            if (!isEmpty(state)) {
                return isFrame(state) ? i : 0;
            }
            if (i > 0) {
                BlockState below = level.m_8055_(mutable.m_7495_());
                if (!isFrame(below)) {
                    return 0;
                }
            }
        }
        return 0;
    }

    private int calculateHeight() {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        // Scans rows upward to PORTAL_HEIGHT + 1; each interior cell must be empty, with a frame
        // to its left at x 0 and to its right at x width - 1. The first row whose x 0 cell is a
        // frame sets the height, so a frame three rows up gives 3. Any non-frame obstacle, or a
        // frame away from x 0, gives 0.
        for (int y = 0; y <= PORTAL_HEIGHT + 1; y++) {
            for (int x = 0; x < width; x++) {
                mutable.m_122190_(bottomLeft).m_122175_(rightDir, x).m_122175_(Direction.UP, y);
                BlockState state = level.m_8055_(mutable);
                if (!isEmpty(state)) {
                    if (isFrame(state) && x == 0) {
                        return y;
                    } else {
                        return 0;
                    }
                }
                if (x == 0) {
                    BlockState left = level.m_8055_(mutable.m_121945_(rightDir.m_122424_()));
                    if (!isFrame(left)) {
                        return 0;
                    }
                }
                if (x == width - 1) {
                    BlockState right = level.m_8055_(mutable.m_121945_(rightDir));
                    if (!isFrame(right)) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    public boolean isValid() {
        // Width and height must be exactly 2 and 3 before the ring check runs; && short-circuits,
        // so hasValidFrame is skipped when the size is wrong.
        return bottomLeft != null
                && width == PORTAL_WIDTH
                && height == PORTAL_HEIGHT
                && hasValidFrame();
    }

    private boolean hasValidFrame() {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        // Bottom row one below the opening, from the left frame column x -1 through the right one
        // at x width, corners included.
        for (int x = -1; x <= width; x++) {
            mutable.m_122190_(bottomLeft).m_122175_(rightDir, x).m_122175_(Direction.DOWN, 1);
            if (!isFrame(level.m_8055_(mutable))) return false;
        }
        // Top row at y height, also from corner to corner.
        for (int x = -1; x <= width; x++) {
            mutable.m_122190_(bottomLeft).m_122175_(rightDir, x).m_122175_(Direction.UP, height);
            if (!isFrame(level.m_8055_(mutable))) return false;
        }
        // Side columns beside each interior row.
        for (int y = 0; y < height; y++) {
            mutable.m_122190_(bottomLeft).m_122175_(Direction.UP, y).m_122175_(rightDir.m_122424_(), 1);
            if (!isFrame(level.m_8055_(mutable))) return false;
            mutable.m_122190_(bottomLeft).m_122175_(Direction.UP, y).m_122175_(rightDir, width);
            if (!isFrame(level.m_8055_(mutable))) return false;
        }
        // Reset before counting, so a repeated isValid call does not add to an earlier count; any
        // non-empty interior cell fails the shape.
        numPortalBlocks = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                mutable.m_122190_(bottomLeft).m_122175_(rightDir, x).m_122175_(Direction.UP, y);
                BlockState state = level.m_8055_(mutable);
                if (!isEmpty(state)) return false;
                if (state.m_60734_() == ModBlocks.HUNTING_PORTAL.get()) {
                    numPortalBlocks++;
                }
            }
        }
        return true;
    }

    /**
     * Writes a portal block with this shape's axis into every interior cell, using the given level
     * rather than the stored one; call it only after isValid, because the loops use the measured
     * width and height.
     */
    public void createPortalBlocks(LevelAccessor level) {
        BlockState portalState = ModBlocks.HUNTING_PORTAL.get().m_49966_()
                .m_61124_(HuntingPortalBlock.AXIS, axis);
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                mutable.m_122190_(bottomLeft).m_122175_(rightDir, x).m_122175_(Direction.UP, y);
                level.m_7731_(mutable, portalState, 18);
            }
        }
    }

    private boolean isEmpty(BlockState state) {
        // Portal blocks count as empty so a lit opening can still be measured;
        // findEmptyPortalShape tells lit from unlit through numPortalBlocks.
        return state.m_60795_() || state.m_60734_() == ModBlocks.HUNTING_PORTAL.get();
    }

    private boolean isFrame(BlockState state) {
        return state.m_60734_() instanceof HuntingPortalFrameBlock;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getNumPortalBlocks() { return numPortalBlocks; }
    @Nullable public BlockPos getBottomLeft() { return bottomLeft; }
    public Direction.Axis getAxis() { return axis; }
}

// Stand-in for Minecraft
package net.minecraft;

import net.minecraft.core.BlockPos;

public class BlockUtil {
    public static class FoundRectangle {
        public final BlockPos f_124348_;

        /**
         * The sizes are ignored here; Minecraft keeps them as fields.
         */
        public FoundRectangle(BlockPos minCorner, int axis1Size, int axis2Size) {
            this.f_124348_ = minCorner;
        }
    }
}

// Stand-in for Minecraft
package net.minecraft.world.phys.shapes;

// A box in block units; there is no collision engine
public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
}

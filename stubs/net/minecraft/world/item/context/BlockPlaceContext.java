// Stand-in for Minecraft, see README
package net.minecraft.world.item.context;

public record BlockPlaceContext(UseOnContext context) {
}

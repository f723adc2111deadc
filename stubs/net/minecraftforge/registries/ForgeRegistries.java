// Stand-in for Forge
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {
    public static final ResourceKey<Block> BLOCKS = Registries.root("block");
    public static final ResourceKey<Item> ITEMS = Registries.root("item");
}

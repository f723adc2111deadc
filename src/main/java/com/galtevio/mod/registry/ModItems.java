/*
 * Registers the galtevio items: a plain BlockItem that places the portal frame block, and the
 * talisman that lights portals.
 */
package com.galtevio.mod.registry;

import com.galtevio.mod.item.HuntingTalismanItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "galtevio");

    public static final RegistryObject<Item> HUNTING_PORTAL_FRAME = ITEMS.register("hunting_portal_frame",
            () -> new BlockItem(ModBlocks.HUNTING_PORTAL_FRAME.get(), new Item.Properties()));

    /**
     * The talisman is given 1 through m_41487_ and 64 through m_41503_; each portal it lights
     * spends one point through the damage call in HuntingTalismanItem.
     */
    public static final RegistryObject<Item> HUNTING_TALISMAN = ITEMS.register("hunting_talisman",
            () -> new HuntingTalismanItem(new Item.Properties().m_41487_(1).m_41503_(64)));
}

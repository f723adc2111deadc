/*
 * Forge mod entry point: the constructor takes the mod event bus from the loading context and
 * attaches the block, item and creative tab deferred registers to it, so they fill when registry
 * events fire.
 */
package com.galtevio.mod;

import com.galtevio.mod.registry.ModBlocks;
import com.galtevio.mod.registry.ModCreativeTabs;
import com.galtevio.mod.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("galtevio")
public class GalteVio {

    public GalteVio() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModCreativeTabs.CREATIVE_MODE_TABS.register(modEventBus);
    }
}

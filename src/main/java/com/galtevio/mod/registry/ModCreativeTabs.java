/*
 * Registers one creative tab in the galtevio namespace. Its icon is the portal frame item, and its
 * contents are the frame and the talisman, added in that order.
 */
package com.galtevio.mod.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "galtevio");

    public static final RegistryObject<CreativeModeTab> HUNTING_TAB = CREATIVE_MODE_TABS.register("hunting_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.galtevio.tab"))
                    .m_257737_(() -> ModItems.HUNTING_PORTAL_FRAME.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(ModItems.HUNTING_PORTAL_FRAME.get());
                        output.m_246326_(ModItems.HUNTING_TALISMAN.get());
                    })
                    .m_257652_());
}

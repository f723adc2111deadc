/*
 * Declares the deferred block register for the galtevio namespace, with two entries: the portal
 * frame and the portal block. Each supplier builds its block only when the register runs it, not
 * when this class loads; HUNTING_PORTAL is the block the event handler and the portal shape look
 * for.
 */
package com.galtevio.mod.registry;

import com.galtevio.mod.block.HuntingPortalBlock;
import com.galtevio.mod.block.HuntingPortalFrameBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "galtevio");

    /**
     * The frame is built with strength values 50 and 1200 and with m_60999_ set; its LIT state is
     * the one the talisman and the break handler toggle.
     */
    public static final RegistryObject<Block> HUNTING_PORTAL_FRAME = BLOCKS.register("hunting_portal_frame",
            () -> new HuntingPortalFrameBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283825_)
                    .m_60999_()
                    .m_60913_(50.0f, 1200.0f)
                    .m_60918_(SoundType.f_56736_)));

    /**
     * The portal block passes -1 to m_60978_ and a constant 11 to m_60953_, the same value for
     * every state.
     */
    public static final RegistryObject<Block> HUNTING_PORTAL = BLOCKS.register("hunting_portal",
            () -> new HuntingPortalBlock(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283784_)
                    .m_60910_()
                    .m_60978_(-1.0f)
                    .m_60918_(SoundType.f_56744_)
                    .m_60953_(state -> 11)
                    .m_222994_()));
}

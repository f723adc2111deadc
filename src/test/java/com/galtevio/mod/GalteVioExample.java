package com.galtevio.mod;

import com.galtevio.mod.block.HuntingPortalBlock;
import com.galtevio.mod.event.GalteVioEvents;
import com.galtevio.mod.registry.ModBlocks;
import com.galtevio.mod.registry.ModCreativeTabs;
import com.galtevio.mod.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

// Does what the host does: loads the mod as Forge would, then plays one short session on a fresh server
public class GalteVioExample {

    static {
        new GalteVio();
        MinecraftForge.EVENT_BUS.register(GalteVioEvents.class);
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modEventBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modEventBus.post(new RegisterEvent(Registries.f_279569_));
    }

    // The mod loads on the first call only, as its registries are static; each call gives a fresh server
    public static MinecraftServer start() {
        return new MinecraftServer();
    }

    public static void main(String[] args) {
        MinecraftServer server = start();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(overworld);
        overworld.m_7967_(player);

        CreativeModeTab tab = ModCreativeTabs.HUNTING_TAB.get();
        System.out.println("Creative tab " + tab.getDisplayName().text() + ", icon " + tab.getIconItem().getItem().getClass().getSimpleName()
                + ": " + tab.getDisplayItems().stream().map(item -> item.getClass().getSimpleName()).toList());

        // A 4-wide, 5-high ring along X, each frame placed with the frame item on the face below it
        ItemStack frames = ModItems.HUNTING_PORTAL_FRAME.get().m_7968_();
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(0, 64, 0), new BlockPos(3, 68, 0))) {
            if (pos.m_123341_() % 3 == 0 || pos.m_123342_() % 4 == 0) {
                frames.getItem().m_6225_(new UseOnContext(overworld, player, InteractionHand.MAIN_HAND, frames, pos.m_7495_(), Direction.UP));
            }
        }
        ItemStack talisman = ModItems.HUNTING_TALISMAN.get().m_7968_();
        BlockPos innerBottom = new BlockPos(1, 64, 0);
        System.out.println("Talisman on the frame at " + innerBottom + ": "
                + talisman.getItem().m_6225_(new UseOnContext(overworld, player, InteractionHand.MAIN_HAND, talisman, innerBottom, Direction.UP))
                + ", talisman damage " + talisman.getDamageValue() + ", sounds " + overworld.sounds);
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(0, 64, 0), new BlockPos(3, 68, 0))) {
            BlockState state = overworld.m_8055_(pos);
            if (state.m_60734_() == ModBlocks.HUNTING_PORTAL.get()) {
                System.out.println("  portal block at " + pos + ", axis " + state.m_61143_(HuntingPortalBlock.AXIS));
            }
        }

        player.m_6021_(1.5, 65, 0.5);
        for (int tick = 1; tick <= 4; tick++) {
            server.tick();
            System.out.println("Tick " + tick + ": player in " + player.m_9236_().m_46472_().location() + " at " + player.m_20182_());
        }
        System.out.println("Advancements done: " + player.m_8960_().progress.entrySet().stream()
                .filter(entry -> entry.getValue().isDone()).map(entry -> entry.getKey().id().toString()).toList());
    }
}

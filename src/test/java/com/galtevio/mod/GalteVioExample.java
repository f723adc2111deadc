/*
 * Runs the mod outside a game. The static block builds the mod so its deferred registers sit on
 * the mod bus, subscribes the event handler class to the Forge bus, then posts the block, item and
 * creative tab registry events that fill those registers; every registry object read later depends
 * on them. main puts a player in the overworld, prints the tab's items, builds and lights a frame
 * ring, lists the portal blocks, stands the player in the opening for four ticks and prints the
 * finished advancements.
 */
package com.galtevio.mod;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

// Does what the host does: loads the mod as Forge would, then plays one short session on a fresh server
public class GalteVioExample {

    static {
        new GalteVio();
        // Registering a Class rather than an instance subscribes only its static handler methods.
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
        ServerLevel overworld = start().m_129880_(Level.f_46428_);
        ServerPlayer player = new ServerPlayer(overworld);
        overworld.m_7967_(player);
        System.out.println("Creative tab items: " + ModCreativeTabs.HUNTING_TAB.get().getDisplayItems().stream()
                .map(item -> item.getClass().getSimpleName()).toList());

        // A 4-wide, 5-high ring along X, each frame placed on the face below it, then lit
        ItemStack frames = ModItems.HUNTING_PORTAL_FRAME.get().m_7968_();
        ItemStack talisman = ModItems.HUNTING_TALISMAN.get().m_7968_();
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(0, 63, 0), new BlockPos(3, 67, 0))) {
            // x % 3 == 0 keeps columns 0 and 3, and y % 4 == 3 keeps rows 63 and 67; since each
            // frame lands one above its click, the ring spans y 64 to 68 around a 2-wide, 3-high
            // opening at x 1 to 2, y 65 to 67.
            if (pos.m_123341_() % 3 == 0 || pos.m_123342_() % 4 == 3) {
                frames.getItem().m_6225_(new UseOnContext(overworld, player, InteractionHand.MAIN_HAND, frames, pos, Direction.UP));
            }
        }
        System.out.println("Talisman on the frame at [1, 64, 0]: " + talisman.getItem().m_6225_(
                new UseOnContext(overworld, player, InteractionHand.MAIN_HAND, talisman, new BlockPos(1, 64, 0), Direction.UP)));
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(0, 64, 0), new BlockPos(3, 68, 0))) {
            if (overworld.m_8055_(pos).m_60734_() == ModBlocks.HUNTING_PORTAL.get()) System.out.println("  portal block at " + pos);
        }

        player.m_6021_(1.5, 65, 0.5);
        // The tests see a cow cross on its fourth tick in a portal, so the fourth line should name
        // the hunting dimension.
        for (int tick = 1; tick <= 4; tick++) {
            overworld.m_7654_().tick();
            System.out.println("Tick " + tick + ": player in " + player.m_9236_().m_46472_().location() + " at " + player.m_20182_());
        }
        System.out.println("Advancements done: " + player.m_8960_().progress.entrySet().stream()
                .filter(entry -> entry.getValue().isDone()).map(entry -> entry.getKey().id().toString()).toList());
    }
}

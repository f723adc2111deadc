/*
 * JUnit checks of the mod against a freshly built server. JUnit makes a new instance for each test
 * method, so the fields give every test its own server, overworld, hunting level, player and
 * talisman, while the registries loaded once through GalteVioExample stay shared. ring places
 * frames straight into the level, use and post drive items and Forge events, and portals, tick and
 * done read back the outcome. Chance rolls are pinned by giving a level a RandomSource from roll
 * before the call that draws from it.
 */
package com.galtevio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.galtevio.mod.block.HuntingPortalBlock;
import com.galtevio.mod.block.HuntingPortalFrameBlock;
import com.galtevio.mod.dimension.HuntingPortalShape;
import com.galtevio.mod.dimension.HuntingTeleporter;
import com.galtevio.mod.registry.ModBlocks;
import com.galtevio.mod.registry.ModCreativeTabs;
import com.galtevio.mod.registry.ModDimensions;
import com.galtevio.mod.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class GalteVioTest {

    /**
     * Key of the kill counter in a player's persistent data; tests seed it just below a milestone
     * and read it back, and a missing key reads as 0.
     */
    private static final String KILLS = "galtevio.hunting_kill_count";
    private final MinecraftServer server = GalteVioExample.start();
    private final ServerLevel overworld = server.m_129880_(Level.f_46428_);
    private final ServerLevel hunting = server.m_129880_(ModDimensions.HUNTING_DIMENSION_KEY);
    private final ServerPlayer player = new ServerPlayer(overworld);
    private final ItemStack talisman = ModItems.HUNTING_TALISMAN.get().m_7968_();
    private final BlockState frame = ModBlocks.HUNTING_PORTAL_FRAME.get().m_49966_();
    private final Block portal = ModBlocks.HUNTING_PORTAL.get();

    // A 4-wide, 5-high ring of frames from the corner along the direction, but for the one missing
    private void ring(int x, Direction along, BlockPos missing) {
        // i / 4 is the row (0 to 4) and i % 4 the column (0 to 3); columns 0 and 3 and rows 0 and
        // 4 get frames, so i = 5 (row 1, column 1) is skipped, and 14 frames surround a 2-by-3
        // opening whose bottom-left cell is one along and one up from the corner.
        for (int i = 0; i < 20; i++) {
            BlockPos pos = new BlockPos(x, 64 + i / 4, 0).m_5484_(along, i % 4);
            if ((i % 4 % 3 == 0 || i / 4 % 4 == 0) && !pos.equals(missing)) overworld.m_7731_(pos, frame, 3);
        }
    }

    private InteractionResult use(ItemStack stack, BlockPos pos) {
        return stack.getItem().m_6225_(new UseOnContext(overworld, player, InteractionHand.MAIN_HAND, stack, pos, Direction.UP));
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * The box spans x -3 to 30, y 0 to 70 and z -3 to 3, which covers rings at x 0, 10 and 20 and
     * the hunting-side portal near the origin.
     */
    private int portals(Level level) {
        int count = 0;
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 0, -3), new BlockPos(30, 70, 3))) {
            if (level.m_8055_(pos).m_60734_() == portal) count++;
        }
        return count;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    /**
     * Looking progress up adds an entry for that advancement even when nothing was granted, so the
     * travel test's final progress size of 1 reflects the one advancement it looked up twice.
     */
    private boolean done(ServerPlayer who, String path) {
        return who.m_8960_().m_135996_(server.m_129889_().m_136041_(new ResourceLocation("galtevio", "hunting_dimension/" + path))).isDone();
    }

    /**
     * Only the double draw is fixed; int, float and boolean draws still come from
     * java.util.Random.
     */
    private static RandomSource roll(double value) {
        return new RandomSource() {
            @Override
            public double m_188500_() { return value; }
        };
    }

    @Test
    void creativeTabListsTheFrameAndTheTalismanAndTheFrameItemPlacesAnUnlitFrame() {
        var tab = ModCreativeTabs.HUNTING_TAB.get();
        var frameItem = ModItems.HUNTING_PORTAL_FRAME.get();
        assertEquals(List.of("itemGroup.galtevio.tab", frameItem, List.of(frameItem, talisman.getItem())),
                List.of(tab.getDisplayName().text(), tab.getIconItem().getItem(), tab.getDisplayItems()));
        use(frameItem.m_7968_(), new BlockPos(0, 64, 0));
        // Clicking the top of (0,64,0) puts the frame at (0,65,0), unlit.
        assertEquals(frame.m_61124_(HuntingPortalFrameBlock.LIT, false), overworld.m_8055_(new BlockPos(0, 65, 0)));
    }

    @Test
    void talismanLightsTheRingAlongXAndZ() {
        ring(0, Direction.EAST, null);
        ring(10, Direction.SOUTH, null);
        BlockPos alongX = new BlockPos(1, 65, 0);
        BlockPos alongZ = new BlockPos(10, 65, 1);
        HuntingPortalShape x = HuntingPortalShape.findEmptyPortalShape(overworld, alongX, Direction.Axis.X);
        // Both lookups pass Axis.X, yet the ring built along SOUTH is found with Axis.Z, so the
        // search does not stop at the axis it is given.
        HuntingPortalShape z = HuntingPortalShape.findEmptyPortalShape(overworld, alongZ, Direction.Axis.X);
        assertEquals(List.of(alongX, Direction.Axis.X, alongZ, Direction.Axis.Z), List.of(x.getBottomLeft(), x.getAxis(), z.getBottomLeft(), z.getAxis()));
        assertEquals(List.of(InteractionResult.CONSUME, InteractionResult.CONSUME), List.of(use(talisman, alongX.m_7495_()), use(talisman, alongZ.m_7495_())));
        assertEquals(null, HuntingPortalShape.findEmptyPortalShape(overworld, alongX, Direction.Axis.X));
        // Six portal blocks per 2-by-3 opening make 12; each light costs one point of durability
        // and plays one sound.
        assertEquals(List.of(12, 2, List.of(SoundEvents.f_11942_, SoundEvents.f_11942_)), List.of(portals(overworld), talisman.getDamageValue(), overworld.sounds));
        assertEquals(List.of(Direction.Axis.X, Direction.Axis.Z), List.of(overworld.m_8055_(new BlockPos(2, 67, 0)).m_61143_(HuntingPortalBlock.AXIS),
                overworld.m_8055_(new BlockPos(10, 67, 2)).m_61143_(HuntingPortalBlock.AXIS)));
    }

    @Test
    void talismanBuildsNothingOnBrokenOrLitRingsAndPassesOnOtherBlocks() {
        // (3,66,0) is a side frame and (13,68,0) a top corner, so a ring that lacks only a corner
        // fails as well.
        ring(0, Direction.EAST, new BlockPos(3, 66, 0));
        ring(10, Direction.EAST, new BlockPos(13, 68, 0));
        ring(20, Direction.EAST, null);
        // In order: a gap in the side, a gap in the corner, the full ring, the same ring again now
        // lit, and a click on one of its portal blocks, which is not a frame and passes.
        assertEquals(List.of(InteractionResult.FAIL, InteractionResult.FAIL, InteractionResult.CONSUME, InteractionResult.FAIL, InteractionResult.PASS),
                List.of(use(talisman, new BlockPos(1, 64, 0)), use(talisman, new BlockPos(11, 64, 0)), use(talisman, new BlockPos(21, 64, 0)), use(talisman, new BlockPos(21, 64, 0)), use(talisman, new BlockPos(21, 65, 0))));
        assertEquals("Invalid portal shape! Please do four long, five high shape!", player.messages.get(0).text());
        assertEquals(List.of(6, 1), List.of(portals(overworld), talisman.getDamageValue()));
    }

    @Test
    void portalBlockHasAnOutlineByAxisNoCollisionAndGreenParticles() {
        BlockState x = portal.m_49966_();
        BlockState z = x.m_61124_(HuntingPortalBlock.AXIS, Direction.Axis.Z);
        assertEquals(List.of(Block.m_49796_(0, 0, 6, 16, 16, 10), Block.m_49796_(6, 0, 0, 10, 16, 16), Shapes.m_83040_()),
                List.of(portal.m_5940_(x, overworld, null, null), portal.m_5940_(z, overworld, null, null), portal.m_5939_(z, overworld, null, null)));
        // With every bounded draw returning 0, one display tick plays the portal sound once and
        // spawns a pure green (0, 1, 0) particle.
        portal.m_214162_(x, overworld, new BlockPos(0, 0, 0), new RandomSource() {
            @Override
            public int m_188503_(int bound) { return 0; }
        });
        assertEquals(List.of(SoundEvents.f_12286_), overworld.sounds);
        assertEquals(new Vector3f(0, 1, 0), overworld.particles.get(0).color());
    }

    @Test
    void cowAndPlayerTravelToTheHuntingDimensionAfterFourTicksOffCooldownAndThePlayerComesBack() {
        // This ring runs along Z at x = 0, so its opening is x 0, y 65 to 67, z 1 to 2, and
        // (0,64,1) is the frame under its first cell.
        ring(0, Direction.SOUTH, null);
        use(talisman, new BlockPos(0, 64, 1));
        Cow cow = new Cow(overworld);
        hunting.f_46441_ = roll(0.5);
        for (var entity : List.of(player, cow)) {
            overworld.m_7967_(entity);
            entity.m_6021_(0.5, 65, 1.5);
        }
        tick(3);
        // Putting the player on its 300-tick cooldown just before the fourth tick keeps it behind
        // while the cow crosses.
        player.m_20091_();
        tick(1);
        assertEquals(List.of(List.of(player), List.of(cow), new Vec3(1.5, 6, 3.5)), List.of(overworld.entities, hunting.entities, cow.m_20182_()));
        assertEquals(frame.m_61124_(HuntingPortalFrameBlock.LIT, true), hunting.m_8055_(new BlockPos(0, 5, 1)));
        // On cooldown the count restarts: 4 ticks more once it is over
        tick(301);
        assertEquals(List.of(overworld, false), List.of(player.m_9236_(), done(player, "enter_hunting_dimension")));
        tick(1);
        assertEquals(List.of(hunting, true), List.of(player.m_9236_(), done(player, "enter_hunting_dimension")));
        // Back once its cooldown is over, and 4 ticks in the portal there, out in front of the portal along Z
        player.m_6021_(1.5, 6, 1.5);
        tick(4);
        assertEquals(hunting, player.m_9236_());
        tick(298);
        assertEquals(List.of(overworld, new Vec3(2.5, 65, 1.5)), List.of(player.m_9236_(), player.m_20182_()));
        ServerPlayer other = new ServerPlayer(hunting);
        // Another player reaching the overworld builds no portal and touches no advancement: the
        // counts stay 6 and 6, the first player's progress holds only the one advancement looked
        // up, and the other has none.
        post(new PlayerEvent.PlayerChangedDimensionEvent(other, Level.f_46428_));
        assertEquals(List.of(6, 6, 1, 0), List.of(portals(overworld), portals(hunting), player.m_8960_().progress.size(), other.m_8960_().progress.size()));
    }

    @Test
    void huntingKillsAwardEachMilestoneAndPassToTheCloneAfterDeath() {
        ServerPlayer hunter = new ServerPlayer(hunting);
        // Each milestone is seeded one short, so a single hunting kill must both raise the count
        // and grant that exact advancement.
        for (int milestone : new int[] {1, 25, 50, 100, 500, 1000}) {
            hunter.getPersistentData().m_128405_(KILLS, milestone - 1);
            assertEquals(false, done(hunter, "kill_" + milestone));
            post(new LivingDeathEvent(new Cow(hunting), new DamageSource(hunter)));
            assertEquals(true, done(hunter, "kill_" + milestone));
        }
        // A player victim and a kill in the overworld add nothing: the hunter stays at 1000 and
        // the other player at 0.
        post(new LivingDeathEvent(new ServerPlayer(hunting), new DamageSource(hunter)));
        post(new LivingDeathEvent(new Cow(overworld), new DamageSource(player)));
        ServerPlayer afterDeath = new ServerPlayer(hunting);
        ServerPlayer notAfterDeath = new ServerPlayer(hunting);
        post(new PlayerEvent.Clone(afterDeath, hunter, true));
        post(new PlayerEvent.Clone(notAfterDeath, hunter, false));
        assertEquals(List.of(1000, 0, 1000, 0), List.of(hunter.getPersistentData().m_128451_(KILLS), player.getPersistentData().m_128451_(KILLS),
                afterDeath.getPersistentData().m_128451_(KILLS), notAfterDeath.getPersistentData().m_128451_(KILLS)));
    }

    @Test
    void cowsJoiningTheHuntingDimensionMayBecomeMooshroomsButNotCowsLoadedFromDisk() {
        Cow baby = new Cow(hunting);
        baby.m_6863_(true);
        baby.m_7678_(1, 2, 3, 40, 50);
        // The rolls decide the conversion: 0.002 gives a brown mooshroom, 0.0025 a red one, and
        // 0.01 leaves a cow.
        hunting.f_46441_ = roll(0.002);
        hunting.m_7967_(baby);
        hunting.f_46441_ = roll(0.0025);
        hunting.m_7967_(new Cow(hunting));
        hunting.f_46441_ = roll(0.01);
        hunting.m_7967_(new Cow(hunting));
        hunting.f_46441_ = overworld.f_46441_ = roll(0);
        // The third argument marks this cow as loaded from disk; the event is only posted, so the
        // cow never joins the list checked below.
        post(new EntityJoinLevelEvent(new Cow(hunting), hunting, true));
        MushroomCow brown = (MushroomCow) hunting.entities.get(0);
        hunting.m_7967_(brown);
        overworld.m_7967_(new Cow(overworld));
        assertEquals(List.of(MushroomCow.MushroomType.BROWN, true, new Vec3(1, 2, 3), 40f, 50f, MushroomCow.MushroomType.RED),
                List.of(brown.getVariant(), brown.m_6162_(), brown.m_20182_(), brown.m_146908_(), brown.m_146909_(),
                        ((MushroomCow) hunting.entities.get(1)).getVariant()));
        // Final order: brown, red, the 0.01 cow, brown added again, then the overworld cow, which
        // a roll of 0 left unchanged outside the hunting dimension.
        hunting.entities.addAll(overworld.entities);
        assertEquals(List.of(MushroomCow.class, MushroomCow.class, Cow.class, MushroomCow.class, Cow.class),
                hunting.entities.stream().map(Object::getClass).toList());
    }

    @Test
    void breakingAFrameRemovesThePortalAndUnlightsTheFramesNearIt() {
        HuntingTeleporter.createPortalAt(hunting, new BlockPos(0, 5, 0));
        BlockPos inside = new BlockPos(1, 6, 0);
        post(new BlockEvent.BreakEvent(hunting, inside, hunting.m_8055_(inside)));
        assertEquals(6, portals(hunting));
        // Breaking the frame at (0,9,0) clears the portal and unlights (3,9,0), another frame of
        // that ring, while the lit frame at (4,4,1) outside the ring keeps its state.
        post(new BlockEvent.BreakEvent(hunting, new BlockPos(0, 9, 0), frame));
        assertEquals(List.of(0, false, true), List.of(portals(hunting), hunting.m_8055_(new BlockPos(3, 9, 0)).m_61143_(HuntingPortalFrameBlock.LIT),
                hunting.m_8055_(new BlockPos(4, 4, 1)).m_61143_(HuntingPortalFrameBlock.LIT)));
    }

    @Test
    void naturalSpawnsInTheHuntingDimensionGetTheDefaultResult() {
        for (Level level : List.of(hunting, overworld)) {
            for (MobSpawnType type : MobSpawnType.values()) {
                // Every spawn type in both levels starts as ALLOW; only natural spawns in the
                // hunting dimension come back DEFAULT.
                var event = new MobSpawnEvent.FinalizeSpawn(level, type);
                event.setResult(Event.Result.ALLOW);
                post(event);
                assertEquals(level == hunting && type == MobSpawnType.NATURAL, event.getResult() == Event.Result.DEFAULT);
            }
        }
    }
}

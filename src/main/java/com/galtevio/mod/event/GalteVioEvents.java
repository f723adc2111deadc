/*
 * Listens on the Forge event bus and applies the hunting-dimension rules: a cow that newly joins
 * that dimension may be swapped for a mooshroom; entering the dimension, and killing non-player
 * entities there, grant galtevio advancements; breaking a portal frame clears the portal blocks
 * and unlights the frames around it. The kill count lives in the player's persistent data under
 * one tag. onLivingDeath raises it, and onPlayerClone copies it to the new player entity after a
 * death, so milestones keep counting across respawns. awardAdvancement is the shared helper, and
 * it completes every criterion of a named advancement.
 */
package com.galtevio.mod.event;

import com.galtevio.mod.block.HuntingPortalFrameBlock;
import com.galtevio.mod.registry.ModBlocks;
import com.galtevio.mod.registry.ModDimensions;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "galtevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GalteVioEvents {

    private static final double MOOSHROOM_FROM_COW_CHANCE = 0.01D; // 1%
    private static final double BROWN_MOOSHROOM_FROM_COW_CHANCE = 0.0025D; // 0.25%
    /**
     * Key in the player's persistent data that holds the running count of kills made in the
     * hunting dimension.
     */
    private static final String HUNTING_KILL_COUNT_TAG = "galtevio.hunting_kill_count";
    /**
     * Thresholds checked after each kill, each mapped to the advancement path kill_<n>; for
     * example, a count of 30 reaches 1 and 25 but not 50.
     */
    private static final int[] HUNTING_KILL_MILESTONES = {1, 25, 50, 100, 500, 1000};

    @SubscribeEvent
    public static void onCheckSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Only server levels are inspected, and only natural spawns in the hunting dimension are
        // touched; other spawn types and dimensions keep whatever result the event already had.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            if (serverLevel.m_46472_().equals(ModDimensions.HUNTING_DIMENSION_KEY)) {
                // 自然生成交由默认结果处理
                if (event.getSpawnType() == MobSpawnType.NATURAL) {
                    event.setResult(Event.Result.DEFAULT);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            if (serverLevel.m_46472_().equals(ModDimensions.HUNTING_DIMENSION_KEY)) {
                // The MushroomCow exclusion stops mooshrooms, which also pass the Cow check, from
                // being rolled. The loadedFromDisk check means only freshly added cows are rolled,
                // so a saved cow is not re-rolled each time its chunk loads.
                if (event.getEntity() instanceof Cow cow && !(event.getEntity() instanceof MushroomCow) && !event.loadedFromDisk()) {
                    // 普通牛加入世界时有概率被替换为蘑菇牛
                    double roll = serverLevel.f_46441_.m_188500_();
                    // One roll decides both outcomes: 0.5 keeps the cow, 0.005 gives a mooshroom
                    // of default type, and 0.001 also passes the brown check below.
                    if (roll < MOOSHROOM_FROM_COW_CHANCE) {
                        // 转化为蘑菇牛
                        MushroomCow mooshroom = EntityType.f_20504_.m_20615_(serverLevel);
                        if (mooshroom != null) {
                            // Copies the cow's position and rotation, so the mooshroom appears
                            // exactly where the cow would have.
                            mooshroom.m_7678_(cow.m_20185_(), cow.m_20186_(), cow.m_20189_(), cow.m_146908_(), cow.m_146909_());
                            if (cow.m_6162_()) {
                                mooshroom.m_6863_(true);
                            }
                            // Reuses the same roll, so brown is picked only inside the 1% branch,
                            // which makes its overall chance 0.25% rather than 0.25% of 1%.
                            if (roll < BROWN_MOOSHROOM_FROM_COW_CHANCE) {
                                mooshroom.m_28464_(MushroomCow.MushroomType.BROWN);
                            }
                            
                            // 取消原本牛的生成
                            event.setCanceled(true);
                            // 加入蘑菇牛
                            serverLevel.m_7967_(mooshroom);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Awarded on every arrival into the hunting dimension, not only the first, and only for
        // server-side players.
        if (event.getTo().equals(ModDimensions.HUNTING_DIMENSION_KEY) && event.getEntity() instanceof ServerPlayer serverPlayer) {
            awardAdvancement(serverPlayer, "hunting_dimension/enter_hunting_dimension");
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Counts a death only when the source's entity is a ServerPlayer who is currently in the
        // hunting dimension; player victims are ignored.
        if (event.getSource().m_7639_() instanceof ServerPlayer serverPlayer) {
            if (serverPlayer.m_9236_().m_46472_().equals(ModDimensions.HUNTING_DIMENSION_KEY)) {
                if (!(event.getEntity() instanceof ServerPlayer)) {
                    int killCount = serverPlayer.getPersistentData().m_128451_(HUNTING_KILL_COUNT_TAG) + 1;
                    serverPlayer.getPersistentData().m_128405_(HUNTING_KILL_COUNT_TAG, killCount);

                    // Every milestone at or below the count is requested again on each kill, not
                    // just the one just crossed; at a count of 60, kill_1, kill_25 and kill_50 are
                    // all awarded again.
                    for (int milestone : HUNTING_KILL_MILESTONES) {
                        if (killCount >= milestone) {
                            awardAdvancement(serverPlayer, "hunting_dimension/kill_" + milestone);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The counter is copied only when the clone comes from a death; other clones are left to
        // whatever else handles persistent data.
        if (event.isWasDeath()) {
            int killCount = event.getOriginal().getPersistentData().m_128451_(HUNTING_KILL_COUNT_TAG);
            event.getEntity().getPersistentData().m_128405_(HUNTING_KILL_COUNT_TAG, killCount);
        }
    }

    /**
     * Looks up galtevio:<path> on the player's server and completes every criterion listed in the
     * player's progress for it. It returns without effect when there is no server or no
     * advancement with that id.
     */
    private static void awardAdvancement(ServerPlayer player, String advancementPath) {
        MinecraftServer server = player.m_20194_();
        if (server == null) return;
        Advancement advancement = server.m_129889_().m_136041_(new ResourceLocation("galtevio", advancementPath));
        if (advancement == null) return;

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
        // Granting every remaining criterion completes even a multi-criterion advancement in one
        // call, whatever triggers actually fired.
        for (String criterion : progress.m_8219_()) {
            player.m_8960_().m_135988_(advancement, criterion);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        if (state.m_60734_() instanceof HuntingPortalFrameBlock) {
            // Cleanup runs only when m_5776_ is false, the same guard the talisman uses before it
            // touches server state.
            if (!level.m_5776_()) {
                removeAdjacentPortalBlocks(level, pos);
            }
        }
    }

    /**
     * Scans a fixed box around the broken frame, spanning offsets -3..3, -5..5 and -3..3 (7 by 11
     * by 7 positions), in two passes. The first pass replaces each hunting portal block with the
     * default state of Blocks.f_50016_, and the second sets LIT to false on each lit frame. Portal
     * blocks outside the box stay, and any portal inside it goes, even one built from other
     * frames.
     */
    private static void removeAdjacentPortalBlocks(Level level, BlockPos framePos) {
        // 查找并移除附近的传送门方块
        // 首先找到所有的hunting_portal方块
        for (BlockPos checkPos : BlockPos.m_121940_(framePos.m_7918_(-3, -5, -3), framePos.m_7918_(3, 5, 3))) {
            BlockState state = level.m_8055_(checkPos);
            if (state.m_60734_() == ModBlocks.HUNTING_PORTAL.get()) {
                level.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
            }
        }

        // 熄灭附近点亮的框架方块
        for (BlockPos checkPos : BlockPos.m_121940_(framePos.m_7918_(-3, -5, -3), framePos.m_7918_(3, 5, 3))) {
            BlockState state = level.m_8055_(checkPos);
            if (state.m_60734_() instanceof HuntingPortalFrameBlock && state.m_61143_(HuntingPortalFrameBlock.LIT)) {
                level.m_7731_(checkPos, state.m_61124_(HuntingPortalFrameBlock.LIT, false), 3);
            }
        }
    }
}

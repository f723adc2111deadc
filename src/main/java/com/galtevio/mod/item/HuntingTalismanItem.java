/*
 * Lights a hunting portal when used on a frame block. On the server it tries the clicked position
 * first and then each of its six neighbours, and at each spot it builds a HuntingPortalShape on
 * the X axis and then on the Z axis. The first shape that is valid and holds no portal blocks yet
 * gets its portal blocks created, plays a sound and costs one point of durability. If no spot
 * works, the player gets a status message and the use fails.
 */
package com.galtevio.mod.item;

import com.galtevio.mod.block.HuntingPortalFrameBlock;
import com.galtevio.mod.dimension.HuntingPortalShape;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class HuntingTalismanItem extends Item {

    public HuntingTalismanItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockState blockstate = level.m_8055_(pos);

        // 如果点击的是框架方块，尝试直接在上面点亮
        if (blockstate.m_60734_() instanceof HuntingPortalFrameBlock) {
            // The client returns SUCCESS without changing anything; the server does the real work.
            if (level.m_5776_()) {
                return InteractionResult.SUCCESS;
            }

            ServerLevel serverLevel = (ServerLevel) level;

            // 尝试在点击的位置创建传送门
            if (!tryLightPortalAt(serverLevel, pos, context)) {
                // 如果直接点击不能触发，尝试点击旁边的方块
                for (Direction direction : Direction.values()) {
                    // Stops at the first neighbour that lights, so a single use creates at most
                    // one portal.
                    if (tryLightPortalAt(serverLevel, pos.m_121945_(direction), context)) {
                        return InteractionResult.CONSUME;
                    }
                }
                if (context.m_43723_() != null) {
                    context.m_43723_().m_5661_(Component.m_237113_("Invalid portal shape! Please do four long, five high shape!"), true);
                }
                return InteractionResult.FAIL;
            }
            return InteractionResult.CONSUME;
        }

        return InteractionResult.PASS;
    }

    /**
     * Returns true only after portal blocks are created. A valid shape that already holds portal
     * blocks is skipped, so an existing portal is neither rebuilt nor charged for.
     */
    private boolean tryLightPortalAt(ServerLevel level, BlockPos pos, UseOnContext context) {
        for (Direction.Axis axis : new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z}) {
            HuntingPortalShape shape = new HuntingPortalShape(level, pos, axis);
            if (shape.isValid() && shape.getNumPortalBlocks() == 0) {
                shape.createPortalBlocks(level);

                // 播放点燃传送门的音效
                level.m_5594_(null, pos, SoundEvents.f_11942_, SoundSource.BLOCKS,
                        1.0f, level.m_213780_().m_188501_() * 0.4f + 0.8f);

                // 消耗一点耐久
                ItemStack stack = context.m_43722_();
                // Without a player the portal still lights, but no durability is taken.
                if (context.m_43723_() != null) {
                    stack.m_41622_(1, context.m_43723_(),
                            player -> player.m_21190_(context.m_43724_()));
                }
                return true;
            }
        }
        return false;
    }
}

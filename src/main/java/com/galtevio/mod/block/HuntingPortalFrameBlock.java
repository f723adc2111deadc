/*
 * Frame block with a single boolean LIT state that starts false, both by default and when placed;
 * HuntingTeleporter.createPortalAt places frames with it set true, and HuntingPortalShape
 * recognises frames by block class whatever the LIT value.
 */
package com.galtevio.mod.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class HuntingPortalFrameBlock extends Block {

    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");

    public HuntingPortalFrameBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIT, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(LIT);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement ignores the context and always yields an unlit frame.
        return this.m_49966_().m_61124_(LIT, false);
    }
}

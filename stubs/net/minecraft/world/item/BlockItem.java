// Stand-in for Minecraft
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    // Places the block's placement state beside the clicked face
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Placement skips Minecraft's checks and never shrinks the held stack.
        context.m_43725_().m_7731_(context.m_8083_().m_121945_(context.clickedFace()), block.m_5573_(new BlockPlaceContext(context)), 11);
        return InteractionResult.CONSUME;
    }
}

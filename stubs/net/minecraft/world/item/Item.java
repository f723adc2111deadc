// Stand-in for Minecraft
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;

public class Item {
    final int maxDamage;

    public Item(Properties properties) {
        this.maxDamage = properties.durability;
    }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public static class Properties {
        private int durability;

        // No inventories here
        public Properties m_41487_(int maxStackSize) { return this; }

        public Properties m_41503_(int durability) {
            this.durability = durability;
            return this;
        }
    }
}

// Stand-in for Minecraft
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;

public class ItemStack {
    private final Item item;
    private int count = 1;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() { return item; }
    public boolean isEmpty() { return count <= 0; }
    public int getDamageValue() { return damage; }

    /**
     * No Unbreaking or creative check, and onBroken runs after the shrink.
     */
    public <T extends Entity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            count--;
            damage = 0;
            onBroken.accept(entity);
        }
    }
}

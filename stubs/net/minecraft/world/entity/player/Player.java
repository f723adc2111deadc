// Stand-in for Minecraft
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    // The item-break animation is not drawn
    public void m_21190_(InteractionHand hand) { }
    /**
     * Messages only go to the list; actionBar is ignored.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}

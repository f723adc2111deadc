// Stand-in for Minecraft
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<MushroomCow> f_20504_ = new EntityType<>(MushroomCow::new);

    private final Function<Level, T> factory;

    public EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(Level level) { return factory.apply(level); }
}

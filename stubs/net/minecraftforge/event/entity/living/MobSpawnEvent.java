// Stand-in for Forge
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public class MobSpawnEvent extends Event {
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final LevelAccessor level;
        private final MobSpawnType spawnType;

        public FinalizeSpawn(LevelAccessor level, MobSpawnType spawnType) {
            this.level = level;
            this.spawnType = spawnType;
        }

        public LevelAccessor getLevel() { return level; }
        public MobSpawnType getSpawnType() { return spawnType; }
    }
}

// Stand-in for Minecraft
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

// Sounds and particles are recorded: nothing plays or draws them
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    public RandomSource f_46441_ = new RandomSource();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvents> sounds = new ArrayList<>();
    public final List<DustParticleOptions> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final int minY;
    private final int maxY;

    public Level(MinecraftServer server, ResourceKey<Level> dimension, int minY, int maxY) {
        this.server = server;
        this.dimension = dimension;
        this.minY = minY;
        this.maxY = maxY;
    }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public MinecraftServer m_7654_() { return server; }
    /**
     * Always false in this stub, so callers never take a client-side branch.
     */
    public boolean m_5776_() { return false; }
    public RandomSource m_213780_() { return f_46441_; }
    @Override
    public int m_141937_() { return minY; }
    public int m_151558_() { return maxY; }
    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Flags and world height are ignored, and true comes back even when nothing changed, unlike
     * Minecraft.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60795_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.m_7918_(0, 0, 0), state);
        }
        return true;
    }

    // The first air block above the highest non-air block of the column, or the minimum height
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored: any non-air block counts, where Minecraft follows the
        // chosen type.
        int y = maxY - 1;
        while (y >= minY && m_8055_(new BlockPos(pos.m_123341_(), y, pos.m_123343_())).m_60795_()) {
            y--;
        }
        return new BlockPos(pos.m_123341_(), y + 1, pos.m_123343_());
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_7785_(double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch, boolean delayed) {
        sounds.add(sound);
    }

    public void m_7106_(DustParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public boolean m_7967_(Entity entity) {
        return !MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)) && entities.add(entity);
    }

    public void tick() {
        List.copyOf(entities).forEach(Entity::tick);
    }
}

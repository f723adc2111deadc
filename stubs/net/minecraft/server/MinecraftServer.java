// Stand-in for Minecraft
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public MinecraftServer() {
        levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, -64, 320));
    }

    // Any other level comes from the mod's dimension and dimension type files
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        // Minecraft creates its levels at startup and gives null for an unknown key; this stub
        // builds one on first request.
        if (!levels.containsKey(key)) {
            JsonObject dimension = readData(key.location(), "dimension");
            if (dimension == null) return null;
            JsonObject type = readData(new ResourceLocation(dimension.get("type").getAsString()), "dimension_type");
            int minY = type.get("min_y").getAsInt();
            levels.put(key, new ServerLevel(this, key, minY, minY + type.get("height").getAsInt()));
        }
        return levels.get(key);
    }

    public ServerAdvancementManager m_129889_() { return advancements; }

    /**
     * Only ticks the levels, far less than Minecraft's server tick.
     */
    public void tick() {
        List.copyOf(levels.values()).forEach(Level::tick);
    }

    static JsonObject readData(ResourceLocation id, String kind) {
        InputStream in = MinecraftServer.class.getResourceAsStream("/data/" + id.namespace() + "/" + kind + "/" + id.path() + ".json");
        if (in == null) return null;
        try (InputStreamReader reader = new InputStreamReader(in)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

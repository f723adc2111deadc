// Stand-in for Minecraft
package net.minecraft.server;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    /**
     * Rereads the data file on each call; Minecraft uses the advancements it has loaded.
     */
    public Advancement m_136041_(ResourceLocation id) {
        JsonObject json = MinecraftServer.readData(id, "advancements");
        return json == null ? null : new Advancement(id, json.getAsJsonObject("criteria").keySet());
    }
}

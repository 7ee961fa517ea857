// Stand-in for Minecraft's MinecraftServer: its levels by key, registries, recipes, players and tick count.
package net.minecraft.server;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;

import java.util.LinkedHashMap;
import java.util.Map;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RegistryAccess registryAccess;
    private final long worldSeed;
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList();
    private final RecipeManager recipeManager = new RecipeManager();
    private int tickCount;

    public MinecraftServer(RegistryAccess registryAccess, long worldSeed) {
        this.registryAccess = registryAccess;
        this.worldSeed = worldSeed;
        net.neoforged.neoforge.server.ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public void addLevel(ServerLevel level) {
        levels.put(level.dimension(), level);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public long getWorldSeed() {
        return worldSeed;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public int getTickCount() {
        return tickCount;
    }

    /** One server tick: the count moves on and every level's clock with it. */
    public void tickServer() {
        // Only the counter and each level's game time move, unlike the game's tick, which also
        // ticks entities, blocks, weather and day time.
        tickCount++;
        for (ServerLevel level : levels.values()) {
            level.setGameTime(level.getGameTime() + 1);
        }
    }
}

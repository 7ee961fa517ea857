// Stand-in for Minecraft's BiomeManager: handed to the carver step; nothing here reads biomes through it.
package net.minecraft.world.level.biome;

public class BiomeManager {
}

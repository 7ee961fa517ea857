// Stand-in for Minecraft's Bootstrap: loads the vanilla registry contents before mods register theirs.
package net.minecraft.server;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class Bootstrap {
    private static boolean done;

    private Bootstrap() {
    }

    public static synchronized void bootStrap() {
        if (done) {
            return;
        }
        done = true;
        touch(Blocks.AIR, Items.AIR, DataComponents.LORE, MobEffects.LEVITATION, ParticleTypes.DUST_PLUME,
                CreativeModeTabs.COMBAT, Feature.TREE);
        // Only these two codecs are registered, while the game also registers other generators and
        // biome sources, such as flat and fixed.
        Registry.register(BuiltInRegistries.CHUNK_GENERATOR, Identifier.withDefaultNamespace("noise"), NoiseBasedChunkGenerator.CODEC);
        Registry.register(BuiltInRegistries.BIOME_SOURCE, Identifier.withDefaultNamespace("multi_noise"), MultiNoiseBiomeSource.CODEC);
    }

    private static void touch(Object... loaded) {
    }
}

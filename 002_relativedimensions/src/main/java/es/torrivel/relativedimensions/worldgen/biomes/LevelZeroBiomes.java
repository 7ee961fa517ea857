/*
 * Defines resource keys for five biomes in the relativedimensions namespace and a factory method
 * per biome that builds a Biome from a bootstrap context. Each factory takes block and registry
 * lookups from the context, builds a carver configuration around ModCarvers.BTREE_CARVER, adds the
 * aberrant ore placed feature at the underground-ore step, and then assembles the Biome from the
 * generation settings, spawn settings and fixed special effects. The five factory bodies are
 * identical, so they produce biomes with the same settings. The factories never read the keys.
 */
package es.torrivel.relativedimensions.worldgen.biomes;

import es.torrivel.relativedimensions.worldgen.ModPlacedFeatures;
import es.torrivel.relativedimensions.worldgen.biomes.carvers.ModCarvers;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Musics;
import net.minecraft.util.valueproviders.ConstantFloat;
import net.minecraft.util.valueproviders.UniformFloat;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.carver.CaveCarverConfiguration;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.levelgen.heightproviders.UniformHeight;

public class LevelZeroBiomes {
    /**
     * Built in declaration order when the class loads; e.g. PITFALLS names
     * relativedimensions:pitfalls.
     */
    public static final ResourceKey<Biome> BUZZING_CARPET_PLAINS = register("buzzing_carpet_plains");
    public static final ResourceKey<Biome> COLUMN_FOREST = register("column_forest");
    public static final ResourceKey<Biome> PITFALLS = register("pitfalls");
    public static final ResourceKey<Biome> DUSKY_QUIET_PLAINS = register("dusky_quiet_plains");
    public static final ResourceKey<Biome> MOLDY_HALLS = register("moldy_halls");

    /**
     * Only builds a key and registers nothing; the registry comes from Registries.f_256952_ and
     * the id is relativedimensions:<name>, so the same name passed twice gives keys that compare
     * equal.
     */
    public static final ResourceKey<Biome> register(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("relativedimensions", name));
    }


    /**
     * Reads every lookup from the context at call time, so it can only run inside a bootstrap pass
     * that supplies those registries.
     */
    public static Biome buzzingCarpetPlains(BootstapContext<Biome> context) {
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        // The generation builder receives two lookups from the context so that the placed-feature
        // and carver references added below can be resolved.
        BiomeGenerationSettings.Builder biomeGenBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        HolderGetter<Block> blockGetter = context.m_255420_(Registries.f_256747_);
        // The replaceable set holds two blocks, each fetched through the context's block lookup by
        // the block's resource key rather than by the Block instance.
        HolderSet<Block> replaceableBlocks = HolderSet.m_205809_(new Holder[]{blockGetter.m_255043_(Blocks.f_50069_.m_204297_().m_205785_()), blockGetter.m_255043_(Blocks.f_50493_.m_204297_().m_205785_())});

        // A new ConfiguredWorldCarver is built on every call, so no carver instance is shared
        // between biomes. CaveCarverConfiguration takes, in order, a chance of 0.8F, a
        // UniformHeight between anchors -64 and 365, a UniformFloat of 0.9F to 1.2F, anchor -64,
        // the replaceable set above, two UniformFloat ranges of 0.5F to 1.0F, and a ConstantFloat
        // of 0.0F.
        biomeGenBuilder.m_254863_(GenerationStep.Carving.AIR, Holder.m_205709_(new ConfiguredWorldCarver((WorldCarver)ModCarvers.BTREE_CARVER.get(), new CaveCarverConfiguration(0.8F, UniformHeight.m_162034_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(365)), UniformFloat.m_146605_(0.9F, 1.2F), VerticalAnchor.m_158922_(-64), replaceableBlocks, UniformFloat.m_146605_(0.5F, 1.0F), UniformFloat.m_146605_(0.5F, 1.0F), ConstantFloat.m_146458_(0.0F)))));

        // This is the only feature added, so the biome gets no other decoration from this builder.
        biomeGenBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);

        // The spawn settings passed to the biome come from this builder, configured with a single
        // 0.0f value and no spawners added.
        MobSpawnSettings.Builder nullVanillaSpawner = new MobSpawnSettings.Builder().m_48368_(0.0f);
        
        // Assembles the biome in one chain: a boolean false, the floats 0.8F and 1.0F, the
        // generation and spawn settings built above, and special effects made from six integer
        // values plus an ambient mood and a music entry.
        return (new Biome.BiomeBuilder()).m_264558_(false).m_47611_(0.8F).m_47609_(1.0F).m_47601_(biomeGenBuilder.m_255380_()).m_47605_(nullVanillaSpawner.m_48381_()).m_47603_((new BiomeSpecialEffects.Builder()).m_48034_(16573113).m_48037_(16564153).m_48040_(855057).m_48045_(16028470).m_48043_(8682240).m_48019_(16776141).m_48027_(AmbientMoodSettings.f_47387_).m_48021_(Musics.f_11649_).m_48018_()).m_47592_();
    }

    /**
     * Runs the same steps with the same values as buzzingCarpetPlains, so the returned biome
     * matches it in carver, ore feature, spawns and effects until one body is edited.
     */
    public static Biome columnForest(BootstapContext<Biome> context) {
        // Placeholder
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        BiomeGenerationSettings.Builder biomeGenBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        HolderGetter<Block> blockGetter = context.m_255420_(Registries.f_256747_);
        HolderSet<Block> replaceableBlocks = HolderSet.m_205809_(new Holder[]{blockGetter.m_255043_(Blocks.f_50069_.m_204297_().m_205785_()), blockGetter.m_255043_(Blocks.f_50493_.m_204297_().m_205785_())});

        // Values changed in this configuration affect only this biome, since each factory builds
        // its own carver.
        biomeGenBuilder.m_254863_(GenerationStep.Carving.AIR, Holder.m_205709_(new ConfiguredWorldCarver((WorldCarver)ModCarvers.BTREE_CARVER.get(), new CaveCarverConfiguration(0.8F, UniformHeight.m_162034_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(365)), UniformFloat.m_146605_(0.9F, 1.2F), VerticalAnchor.m_158922_(-64), replaceableBlocks, UniformFloat.m_146605_(0.5F, 1.0F), UniformFloat.m_146605_(0.5F, 1.0F), ConstantFloat.m_146458_(0.0F)))));

        biomeGenBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);

        MobSpawnSettings.Builder nullVanillaSpawner = new MobSpawnSettings.Builder().m_48368_(0.0f);
        
        // The six integers given to BiomeSpecialEffects.Builder match those in every other factory
        // here.
        return (new Biome.BiomeBuilder()).m_264558_(false).m_47611_(0.8F).m_47609_(1.0F).m_47601_(biomeGenBuilder.m_255380_()).m_47605_(nullVanillaSpawner.m_48381_()).m_47603_((new BiomeSpecialEffects.Builder()).m_48034_(16573113).m_48037_(16564153).m_48040_(855057).m_48045_(16028470).m_48043_(8682240).m_48019_(16776141).m_48027_(AmbientMoodSettings.f_47387_).m_48021_(Musics.f_11649_).m_48018_()).m_47592_();
    }

    /**
     * Same construction path as the other factories; the result depends only on the context's
     * lookups and the BTREE_CARVER value.
     */
    public static Biome pitfalls(BootstapContext<Biome> context) {
        // Placeholder
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        BiomeGenerationSettings.Builder biomeGenBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        HolderGetter<Block> blockGetter = context.m_255420_(Registries.f_256747_);
        // The lookup runs on every call, so the set is rebuilt per biome rather than shared.
        HolderSet<Block> replaceableBlocks = HolderSet.m_205809_(new Holder[]{blockGetter.m_255043_(Blocks.f_50069_.m_204297_().m_205785_()), blockGetter.m_255043_(Blocks.f_50493_.m_204297_().m_205785_())});

        // ModCarvers.BTREE_CARVER is resolved here at call time, not when the class loads, so it
        // must already be available when the bootstrap runs.
        biomeGenBuilder.m_254863_(GenerationStep.Carving.AIR, Holder.m_205709_(new ConfiguredWorldCarver((WorldCarver)ModCarvers.BTREE_CARVER.get(), new CaveCarverConfiguration(0.8F, UniformHeight.m_162034_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(365)), UniformFloat.m_146605_(0.9F, 1.2F), VerticalAnchor.m_158922_(-64), replaceableBlocks, UniformFloat.m_146605_(0.5F, 1.0F), UniformFloat.m_146605_(0.5F, 1.0F), ConstantFloat.m_146458_(0.0F)))));

        biomeGenBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);

        MobSpawnSettings.Builder nullVanillaSpawner = new MobSpawnSettings.Builder().m_48368_(0.0f);
        
        // Nothing in this chain depends on the PITFALLS key; any per-biome difference must be
        // added in this body.
        return (new Biome.BiomeBuilder()).m_264558_(false).m_47611_(0.8F).m_47609_(1.0F).m_47601_(biomeGenBuilder.m_255380_()).m_47605_(nullVanillaSpawner.m_48381_()).m_47603_((new BiomeSpecialEffects.Builder()).m_48034_(16573113).m_48037_(16564153).m_48040_(855057).m_48045_(16028470).m_48043_(8682240).m_48019_(16776141).m_48027_(AmbientMoodSettings.f_47387_).m_48021_(Musics.f_11649_).m_48018_()).m_47592_();
    }

    /**
     * The method name orders its words differently from the DUSKY_QUIET_PLAINS key, and nothing in
     * this class links the two.
     */
    public static Biome quietDuskyPlains(BootstapContext<Biome> context) {
        // Placeholder
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        BiomeGenerationSettings.Builder biomeGenBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        HolderGetter<Block> blockGetter = context.m_255420_(Registries.f_256747_);
        HolderSet<Block> replaceableBlocks = HolderSet.m_205809_(new Holder[]{blockGetter.m_255043_(Blocks.f_50069_.m_204297_().m_205785_()), blockGetter.m_255043_(Blocks.f_50493_.m_204297_().m_205785_())});

        biomeGenBuilder.m_254863_(GenerationStep.Carving.AIR, Holder.m_205709_(new ConfiguredWorldCarver((WorldCarver)ModCarvers.BTREE_CARVER.get(), new CaveCarverConfiguration(0.8F, UniformHeight.m_162034_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(365)), UniformFloat.m_146605_(0.9F, 1.2F), VerticalAnchor.m_158922_(-64), replaceableBlocks, UniformFloat.m_146605_(0.5F, 1.0F), UniformFloat.m_146605_(0.5F, 1.0F), ConstantFloat.m_146458_(0.0F)))));

        // Adds the same placed feature at the same step as the other four factories.
        biomeGenBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);

        MobSpawnSettings.Builder nullVanillaSpawner = new MobSpawnSettings.Builder().m_48368_(0.0f);
        
        return (new Biome.BiomeBuilder()).m_264558_(false).m_47611_(0.8F).m_47609_(1.0F).m_47601_(biomeGenBuilder.m_255380_()).m_47605_(nullVanillaSpawner.m_48381_()).m_47603_((new BiomeSpecialEffects.Builder()).m_48034_(16573113).m_48037_(16564153).m_48040_(855057).m_48045_(16028470).m_48043_(8682240).m_48019_(16776141).m_48027_(AmbientMoodSettings.f_47387_).m_48021_(Musics.f_11649_).m_48018_()).m_47592_();
    }

    /**
     * Builds the biome from the same inputs and values as the other factories.
     */
    public static Biome moldyHalls(BootstapContext<Biome> context) {
        // Placeholder
        MobSpawnSettings.Builder spawnBuilder = new MobSpawnSettings.Builder();
        BiomeGenerationSettings.Builder biomeGenBuilder = new BiomeGenerationSettings.Builder(context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_));

        HolderGetter<Block> blockGetter = context.m_255420_(Registries.f_256747_);
        // The two blocks are looked up by key, so the bootstrap lookup must contain both.
        HolderSet<Block> replaceableBlocks = HolderSet.m_205809_(new Holder[]{blockGetter.m_255043_(Blocks.f_50069_.m_204297_().m_205785_()), blockGetter.m_255043_(Blocks.f_50493_.m_204297_().m_205785_())});

        // The first anchor, -64, appears both as the lower bound of the UniformHeight and as the
        // separate VerticalAnchor argument.
        biomeGenBuilder.m_254863_(GenerationStep.Carving.AIR, Holder.m_205709_(new ConfiguredWorldCarver((WorldCarver)ModCarvers.BTREE_CARVER.get(), new CaveCarverConfiguration(0.8F, UniformHeight.m_162034_(VerticalAnchor.m_158922_(-64), VerticalAnchor.m_158922_(365)), UniformFloat.m_146605_(0.9F, 1.2F), VerticalAnchor.m_158922_(-64), replaceableBlocks, UniformFloat.m_146605_(0.5F, 1.0F), UniformFloat.m_146605_(0.5F, 1.0F), ConstantFloat.m_146458_(0.0F)))));

        // The ore feature goes in the UNDERGROUND_ORES decoration step, which sets when it runs
        // relative to features in other steps.
        biomeGenBuilder.m_255155_(GenerationStep.Decoration.UNDERGROUND_ORES, ModPlacedFeatures.ABERRANT_ORE_PLACED_ABERRANT_BIOMES);

        MobSpawnSettings.Builder nullVanillaSpawner = new MobSpawnSettings.Builder().m_48368_(0.0f);
        
        // The final call turns the builder's settings into the Biome returned to the bootstrap
        // context.
        return (new Biome.BiomeBuilder()).m_264558_(false).m_47611_(0.8F).m_47609_(1.0F).m_47601_(biomeGenBuilder.m_255380_()).m_47605_(nullVanillaSpawner.m_48381_()).m_47603_((new BiomeSpecialEffects.Builder()).m_48034_(16573113).m_48037_(16564153).m_48040_(855057).m_48045_(16028470).m_48043_(8682240).m_48019_(16776141).m_48027_(AmbientMoodSettings.f_47387_).m_48021_(Musics.f_11649_).m_48018_()).m_47592_();
    }

}

// Stand-in for Minecraft's BuiltInRegistries: the registries that code fills, in the order their registry events fire.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.carver.WorldCarver;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class BuiltInRegistries {
    private static final List<Registry<?>> ALL = new ArrayList<>();
    public static final List<Registry<?>> REGISTRIES = Collections.unmodifiableList(ALL);

    /**
     * These are plain registries here; Minecraft makes BLOCK and ITEM defaulted registries that
     * answer an unknown id with air.
     */
    public static final Registry<Block> BLOCK = create(Registries.BLOCK);
    public static final Registry<Item> ITEM = create(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
    public static final Registry<SoundEvent> SOUND_EVENT = create(Registries.SOUND_EVENT);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = create(Registries.PARTICLE_TYPE);
    public static final Registry<MenuType<?>> MENU = create(Registries.MENU);
    public static final Registry<RecipeType<?>> RECIPE_TYPE = create(Registries.RECIPE_TYPE);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = create(Registries.RECIPE_SERIALIZER);
    public static final Registry<RecipeBookCategory> RECIPE_BOOK_CATEGORY = create(Registries.RECIPE_BOOK_CATEGORY);
    public static final Registry<CriterionTrigger<?>> TRIGGER_TYPES = create(Registries.TRIGGER_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
    public static final Registry<Feature<?>> FEATURE = create(Registries.FEATURE);
    public static final Registry<WorldCarver<?>> CARVER = create(Registries.CARVER);
    public static final Registry<TrunkPlacerType<?>> TRUNK_PLACER_TYPE = create(Registries.TRUNK_PLACER_TYPE);
    public static final Registry<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPE = create(Registries.FOLIAGE_PLACER_TYPE);
    public static final Registry<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR = create(Registries.CHUNK_GENERATOR);
    public static final Registry<MapCodec<? extends BiomeSource>> BIOME_SOURCE = create(Registries.BIOME_SOURCE);

    private BuiltInRegistries() {
    }

    /** Registries that mods add (NeoForge's own, and those made in NewRegistryEvent) join the same list. */
    public static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
        // Each registry starts empty here and gains entries only as classes such as DataComponents
        // register into it; Minecraft fills each built-in registry with its vanilla entries when
        // creating it.
        MappedRegistry<T> registry = new MappedRegistry<>(key);
        ALL.add(registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<Registry<T>> get(ResourceKey<? extends Registry<?>> key) {
        return ALL.stream().filter(r -> r.key().equals(key)).map(r -> (Registry<T>) r).findFirst();
    }
}

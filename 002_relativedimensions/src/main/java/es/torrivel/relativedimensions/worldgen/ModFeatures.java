/*
 * Registers two custom world-generation features, one typed for ore configurations and one for
 * tree configurations, through a Forge deferred register in the relativedimensions namespace; the
 * entries only reach the game once register is handed an event bus.
 */
package es.torrivel.relativedimensions.worldgen;

import es.torrivel.relativedimensions.worldgen.oregen.oreplacements.AberrantOreFeature;
import es.torrivel.relativedimensions.worldgen.treegen.treeplacements.AberrantTreeFeature;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModFeatures {

    /**
     * Holds the feature suppliers until the bus fires registration; each id below gets the
     * relativedimensions namespace, e.g. relativedimensions:aberrant_ore_feature.
     */
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "relativedimensions");

    /**
     * The supplier runs only at registration time, so the feature instance is created late and
     * this RegistryObject cannot be read before then.
     */
    public static final RegistryObject<Feature<OreConfiguration>> ABERRANT_ORE_FEATURE = FEATURES.register("aberrant_ore_feature",
        () -> new AberrantOreFeature());

    public static final RegistryObject<Feature<TreeConfiguration>> ABERRANT_TREE_FEATURE = FEATURES.register("aberrant_tree_feature",
        () -> new AberrantTreeFeature());

    /**
     * Must be called with the mod event bus before registry events fire, or neither feature is
     * registered.
     */
    public static void register(IEventBus eventBus) {
        FEATURES.register(eventBus);
    }
}

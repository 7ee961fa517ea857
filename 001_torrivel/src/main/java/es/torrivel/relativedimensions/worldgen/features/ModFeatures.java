/*
 * Registers four world-generation features with the game's feature registry under the
 * relativedimensions namespace and hands each registration handle to ModFeaturesDefinitions. The
 * static block queues every entry when the class is first initialized. That happens before
 * register runs, so all entries are queued before the deferred register is attached to the mod
 * event bus.
 */
package es.torrivel.relativedimensions.worldgen.features;

import es.torrivel.mazegen.features.BackroomsLevel0ChunkFeature;
import es.torrivel.mazegen.features.BackroomsPostProcessFeature;
import es.torrivel.relativedimensions.worldgen.features.oregen.oreplacements.AberrantOreFeature;
import es.torrivel.relativedimensions.worldgen.features.treegen.treeplacements.AberrantTreeFeature;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    /**
     * Package-private, so only this package's code can add entries; each register call returns a
     * supplier that resolves once the registry event has fired.
     */
    static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(BuiltInRegistries.FEATURE, "relativedimensions");
    static {
        ModFeaturesDefinitions.initAberrantOreFeature(FEATURES.register("aberrant_ore_feature", AberrantOreFeature::new));
        ModFeaturesDefinitions.initAberrantTreeFeature(FEATURES.register("aberrant_tree_feature", AberrantTreeFeature::new));
        // The chunk feature goes into the maze-cell slot and the top-decor post-process feature
        // into the decor slot; the corridor and encasing slots are not filled here.
        ModFeaturesDefinitions.initBaseBackroomsCellFeature(FEATURES.register("base_backrooms_l0_chunk", BackroomsLevel0ChunkFeature::new));
        ModFeaturesDefinitions.initBaseBackroomsTopBottomDecor(FEATURES.register("base_backrooms_topdecor", BackroomsPostProcessFeature::new));
    }

    /**
     * Must be called with the mod event bus during mod construction, because the deferred entries
     * are only created when that bus fires the registry event.
     */
    public static void register(IEventBus modEventBus){
        FEATURES.register(modEventBus);
    }
}

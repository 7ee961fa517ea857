/*
 * Entry point that NeoForge constructs with the mod event bus. The constructor attaches lifecycle
 * listeners, then hands that bus to each content holder's register method. Common setup prints a
 * marker line and server starting writes log lines. Client setup, attached only on a client, logs
 * and then registers transparent block render layers through ClientTransparentBlocks.
 */
package es.torrivel.relativedimensions;

import es.torrivel.relativedimensions.blocks.ModBlocks;
import es.torrivel.relativedimensions.blocks.entity.ModBlockEntity;
import es.torrivel.relativedimensions.datacomponents.ModDataComponents;
import es.torrivel.relativedimensions.datagen.advancements.triggers.ModCriteria;
import es.torrivel.relativedimensions.datagen.loot.modifiers.ModGlobalLootModifierSerializers;
import es.torrivel.relativedimensions.datattach.ModDataAttachments;
import es.torrivel.relativedimensions.effects.ModMobEffects;
import es.torrivel.relativedimensions.events.clientrender.ClientTransparentBlocks;
import es.torrivel.relativedimensions.gui.ModMenuTypes;
import es.torrivel.relativedimensions.items.CreativeModTabs;
import es.torrivel.relativedimensions.items.ModItems;
import es.torrivel.relativedimensions.particles.ModParticles;
import es.torrivel.relativedimensions.recipes.ModRecipeCategories;
import es.torrivel.relativedimensions.recipes.ModRecipeSerializers;
import es.torrivel.relativedimensions.recipes.ModRecipeTypes;
import es.torrivel.relativedimensions.sounds.ModSounds;
import es.torrivel.relativedimensions.worldgen.carvers.ModCarvers;
import es.torrivel.relativedimensions.worldgen.chunkgenerator.ModChunkGenerators;
import es.torrivel.relativedimensions.worldgen.features.ModFeatures;
import es.torrivel.relativedimensions.worldgen.features.treegen.ModFoliagePlacerTypes;
import es.torrivel.relativedimensions.worldgen.features.treegen.ModTrunkPlacerTypes;
import es.torrivel.relativedimensions.worldgen.maze.ModMazeAlgorithms;

import net.minecraft.util.RandomSource;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

@Mod(Constants.MOD_ID)
public class RelativeDimensions {
    /**
     * Process-wide random source created without an explicit seed, so its sequence is not
     * reproducible between runs.
     */
    public static final RandomSource RANDOM = RandomSource.create();

    public RelativeDimensions(IEventBus modEventBus) {
        Constants.MOD_LOGGER.info("Hello NeoForge world!");

        // The event type each listener handles is taken from its method's parameter, here
        // FMLCommonSetupEvent, which is posted on both client and server.
        modEventBus.addListener(this::preInit);
        // Client setup is posted on the mod bus of a client only; server starting on the game bus.
        if (FMLEnvironment.getDist().isClient()) {
            modEventBus.addListener(this::onClientSetup);
        }
        NeoForge.EVENT_BUS.addListener(this::onServerStarting);

        // The holders receive the bus here, during construction, which comes before the bus posts
        // its later lifecycle events.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntity.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModDataAttachments.register(modEventBus);
        CreativeModTabs.register(modEventBus);
        ModMobEffects.registerEffects(modEventBus);
        ModGlobalLootModifierSerializers.register(modEventBus);
        ModMenuTypes.register(modEventBus);
        ModParticles.register(modEventBus);
        ModCriteria.register(modEventBus);
        ModRecipeTypes.register(modEventBus);
        ModRecipeCategories.register(modEventBus);
        ModRecipeSerializers.register(modEventBus);
        ModTrunkPlacerTypes.register(modEventBus);
        ModFeatures.register(modEventBus);
        ModFoliagePlacerTypes.register(modEventBus);
        ModMazeAlgorithms.registerMazeAlgorithms(modEventBus);
        ModCarvers.register(modEventBus);
        ModChunkGenerators.register(modEventBus);
        ModSounds.register(modEventBus);
    }


    /**
     * Runs once during common setup, on both physical sides.
     */
    public void preInit(FMLCommonSetupEvent event) {
        System.out.println("PREINIT!");
    }

    public void onServerStarting(ServerStartingEvent event) {
        Constants.MOD_LOGGER.info("-----------.");
        Constants.MOD_LOGGER.info("");
        Constants.MOD_LOGGER.info("--------------------------------");
    }

    /**
     * Because this listener is only attached when the distribution is a client, this method never
     * runs on a dedicated server.
     */
    public void onClientSetup(FMLClientSetupEvent event) {
        Constants.MOD_LOGGER.info("Registering dimension special effects (client)");
        Constants.MOD_LOGGER.info("Registering Particle factory");
        Constants.MOD_LOGGER.info("ADding translucency render layers to required objects (client)");
        // Passes the setup event through to the helper, which does the only non-logging work in
        // this handler.
        ClientTransparentBlocks.registerTransparency(event);
    }
}

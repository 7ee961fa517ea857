/*
 * Generates block-state and model JSON for the mod's blocks and items during data generation.
 * registerModels splits the work into block models and item models, and the block models fall into
 * an aberrant group, a level-0 group and the battery. Most blocks get a plain cube. Wood, grass
 * and the sapling need their own templates or texture maps. Some entries only write a block state
 * that points at a model file expected to exist already. getKnownBlocks and getKnownItems give the
 * base provider the full registered lists, and it checks the generated output against them.
 */
package es.torrivel.relativedimensions.datagen;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlocks;
import es.torrivel.relativedimensions.items.ModItemDefinitions;
import es.torrivel.relativedimensions.items.ModItems;

import java.util.stream.Stream;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.Holder;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

public class ModModelProvider extends ModelProvider {
    public ModModelProvider(PackOutput output) {
        // Model and block-state files are written under this namespace.
        super(output, "relativedimensions");
    }


    @Override
    protected void registerModels(@NotNull BlockModelGenerators blockModels, @NotNull ItemModelGenerators itemModels) {
        registerBlockModels(blockModels);
        registerItemModels(itemModels);
    }

    private void registerBlockModels(BlockModelGenerators blockModels) {
        registerAberrantBlockModels(blockModels);
        registerL0BlockModels(blockModels);
        blockModels.createTrivialBlock(ModBlockDefinitions.DIM_BATTERY.get(), TexturedModel.CUBE);
    }

    private void registerL0BlockModels(BlockModelGenerators blockModels) {
        blockModels.createTrivialBlock(ModBlockDefinitions.LEVEL0_BASE_WALL.get(), TexturedModel.CUBE);
        blockModels.createTrivialBlock(ModBlockDefinitions.LEVEL0_CEILING.get(), TexturedModel.CUBE);
        blockModels.createTrivialBlock(ModBlockDefinitions.LEVEL0_CARPET.get(), TexturedModel.CUBE);
        blockModels.createTrivialBlock(ModBlockDefinitions.LEVEL0_LIGHT.get(), TexturedModel.CUBE);
    }
    private void registerAberrantBlockModels(BlockModelGenerators blockModels) {
        blockModels.createTrivialBlock(ModBlockDefinitions.ABERRANT_BLOCK.get(), TexturedModel.CUBE);
        blockModels.createTrivialBlock(ModBlockDefinitions.ABERRANT_ORE.get(), TexturedModel.CUBE);
        blockModels.createTrivialBlock(ModBlockDefinitions.ABERRANT_MINERALOID.get(), TexturedModel.CUBE);
        blockModels.createTrivialBlock(ModBlockDefinitions.ABERRANT_SAND.get(), TexturedModel.CUBE);

        // The log gets a column model from its own textures, and the wood block reuses the log's
        // side texture on every face. The stripped pair on the next line follows the same pattern.
        blockModels.woodProvider(ModBlockDefinitions.ABERRANT_LOG.get()).log(ModBlockDefinitions.ABERRANT_LOG.get()).wood(ModBlockDefinitions.ABERRANT_WOOD.get());
        blockModels.woodProvider(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get()).log(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get()).wood(ModBlockDefinitions.ABERRANT_STRIPPED_WOOD.get());

        // Only the block state is written here. It points at the block's default model location,
        // so a model file must already exist there. The leaves below follow the same rule.
        blockModels.familyWithExistingFullBlock(ModBlockDefinitions.ABERRANT_PLANK.get()).fullBlockVariant(ModBlockDefinitions.ABERRANT_PLANK.get());
        // For this plant type, the texture mapping puts the sapling's own block texture in the
        // cross slot.
        createCrossBlockRenderLayerVariant(ModBlockDefinitions.ABERRANT_SAPLING.get(), BlockModelGenerators.PlantType.NOT_TINTED, BlockModelGenerators.PlantType.NOT_TINTED.getTextureMapping(ModBlockDefinitions.ABERRANT_SAPLING.get()), blockModels);

        blockModels.familyWithExistingFullBlock(ModBlockDefinitions.ABERRANT_LEAVES.get()).fullBlockVariant(ModBlockDefinitions.ABERRANT_LEAVES.get());

        blockModels.createTrivialBlock(ModBlockDefinitions.ABERRANT_DIRT.get(), TexturedModel.CUBE);


        // The normal grass model takes its particle from the side texture through copyForced,
        // while the snowy one below copies the dirt bottom texture instead.
        TextureMapping grassTextures = new TextureMapping()
                .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(ModBlockDefinitions.ABERRANT_DIRT.get()))
                .put(TextureSlot.TOP, new Material(Identifier.fromNamespaceAndPath("relativedimensions", "block/aberrant_grass_top")))
                .put(TextureSlot.SIDE, new Material(Identifier.fromNamespaceAndPath("relativedimensions", "block/aberrant_grass_side")))
                .copyForced(TextureSlot.SIDE, TextureSlot.PARTICLE);
        // This writes the default grass model at the block's standard model location, which
        // grassVariant below refers to.
        ModelTemplates.CUBE_BOTTOM_TOP.create(ModBlockDefinitions.ABERRANT_GRASS.get(), grassTextures, blockModels.modelOutput);
        TextureMapping snowyGrassTextures = new TextureMapping()
                .put(TextureSlot.BOTTOM, TextureMapping.getBlockTexture(ModBlockDefinitions.ABERRANT_DIRT.get()))
                .put(TextureSlot.TOP, new Material(Identifier.fromNamespaceAndPath("relativedimensions", "block/aberrant_grass_top_snow")))
                .put(TextureSlot.SIDE, new Material(Identifier.fromNamespaceAndPath("relativedimensions", "block/aberrant_grass_side_snow")))
                .copyForced(TextureSlot.BOTTOM, TextureSlot.PARTICLE);
        // The "_snow" suffix must match the one used for snowyGrassVariant, or the block state
        // would point at a model that was never written.
        ModelTemplates.CUBE_BOTTOM_TOP.createWithSuffix(ModBlockDefinitions.ABERRANT_GRASS.get(), "_snow", snowyGrassTextures, blockModels.modelOutput);
        MultiVariant grassVariant =
                BlockModelGenerators.plainVariant(
                        ModelLocationUtils.getModelLocation(ModBlockDefinitions.ABERRANT_GRASS.get())
                );
        MultiVariant snowyGrassVariant =
                BlockModelGenerators.plainVariant(ModelLocationUtils.getModelLocation(ModBlockDefinitions.ABERRANT_GRASS.get(), "_snow"));
        // The resulting block state picks the snowy or the plain variant from the block's snowy
        // property.
        blockModels.createGrassLikeBlock(ModBlockDefinitions.ABERRANT_GRASS.get(), grassVariant, snowyGrassVariant);

        // This writes only a block state that rotates the block's existing model to its horizontal
        // facing; the model file itself is not generated here.
        blockModels.createNonTemplateHorizontalBlock(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get());
    }

    /**
     * Builds a cross-shaped plant model from an extended copy of the plant type's cross template,
     * writes it to the model output, then emits a single-variant block state that points at it.
     */
    public void createCrossBlockRenderLayerVariant(Block block, BlockModelGenerators.PlantType plantType, TextureMapping textureMapping, BlockModelGenerators blockModels) {
        MultiVariant multivariant = BlockModelGenerators.plainVariant(plantType.getCross().extend().build().create(block, textureMapping, blockModels.modelOutput));
        blockModels.blockStateOutput.accept(BlockModelGenerators.createSimpleBlock(block, multivariant));
    }

    private void registerItemModels(ItemModelGenerators itemModels) {
        registerAberrantItemModels(itemModels);
    }
    private void registerAberrantItemModels(ItemModelGenerators itemModels) {
        itemModels.generateFlatItem(ModItemDefinitions.AVID_INSIGNIA.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItemDefinitions.TVA_INSIGNIA.get(), ModelTemplates.FLAT_ITEM);

        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_SHARD.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_INGOT.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_STICK.get(), ModelTemplates.FLAT_ITEM);
        // Handheld templates give the held-in-hand pose used for tools, unlike the flat templates
        // above.
        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_SWORD.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_PICK.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_AXE.get(), ModelTemplates.FLAT_HANDHELD_ITEM);

        // The rod template holds the item the way sticks and rods are held.
        itemModels.generateFlatItem(ModItemDefinitions.AVID_SDPT.get(), ModelTemplates.FLAT_HANDHELD_ROD_ITEM);
        itemModels.generateFlatItem(ModItemDefinitions.TRANSMAT_BEAM_EMITTER.get(), ModelTemplates.FLAT_ITEM);

        // This declares a hand-written model for the item. No model is generated, but the item
        // still counts as covered during validation.
        itemModels.declareCustomModelItem(ModItemDefinitions.WEIRD_BATON.get());

        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_WASTE.get(), ModelTemplates.FLAT_ITEM);
        itemModels.generateFlatItem(ModItemDefinitions.ABERRANT_CHARCOAL.get(), ModelTemplates.FLAT_ITEM);
    }


    @Override
    protected @NotNull Stream<? extends Holder<Block>> getKnownBlocks() {
        return ModBlocks.BLOCKS.getEntries().stream();
    }

    @Override
    protected @NotNull Stream<? extends Holder<Item>> getKnownItems() {
        return ModItems.ITEMS.getEntries().stream();
    }
}

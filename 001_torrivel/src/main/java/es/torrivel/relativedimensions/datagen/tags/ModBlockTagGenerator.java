/*
 * Generates block tag data of two kinds. Vanilla tags set tool type, tool tier and
 * ore-replaceability for the mod's blocks. Mod tags group blocks for the mod's own logic:
 * ABERRANT_BLOCK and ABERRANT_SOIL hold the mod's blocks, while the *_ABERRANTABLE tags hold
 * vanilla soil, stone and sand-like blocks. addTags runs with the registry lookup, and each tag()
 * call appends to the named tag. A tag named in two calls therefore collects the entries of both.
 */
package es.torrivel.relativedimensions.datagen.tags;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.ModBlockTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.IntrinsicHolderTagsProvider;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.jetbrains.annotations.NotNull;

public class ModBlockTagGenerator extends IntrinsicHolderTagsProvider<Block> {

    public ModBlockTagGenerator(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // Keys each block by its built-in registry holder, so tag entries can be given as Block
        // objects rather than resource keys.
        super(output, Registries.BLOCK, lookupProvider, block -> block.builtInRegistryHolder().key());
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider lookupProvider) {
        // General tags
        tag(BlockTags.NEEDS_STONE_TOOL)
                .add(ModBlockDefinitions.ABERRANT_ORE.get())
                .add(ModBlockDefinitions.ABERRANT_BLOCK.get());

        // The ore and the block also carry the stone-tier tag above, while the mineraloid carries
        // no tier tag here.
        tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .add(ModBlockDefinitions.ABERRANT_ORE.get())
                .add(ModBlockDefinitions.ABERRANT_BLOCK.get())
                .add(ModBlockDefinitions.ABERRANT_MINERALOID.get());

        // Axe-mineable covers the leaves as well as the log, wood and plank blocks.
        tag(BlockTags.MINEABLE_WITH_AXE)
                .add(ModBlockDefinitions.ABERRANT_LOG.get())
                .add(ModBlockDefinitions.ABERRANT_WOOD.get())
                .add(ModBlockDefinitions.ABERRANT_PLANK.get())
                .add(ModBlockDefinitions.ABERRANT_LEAVES.get())
                .add(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get())
                .add(ModBlockDefinitions.ABERRANT_STRIPPED_WOOD.get());

        // Membership in the vanilla LEAVES, LOGS and PLANKS tags lets any logic reading those tags
        // treat these blocks like their vanilla counterparts.
        tag(BlockTags.LEAVES)
                .add(ModBlockDefinitions.ABERRANT_LEAVES.get());
        tag(BlockTags.LOGS)
                .add(ModBlockDefinitions.ABERRANT_LOG.get())
                .add(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get());
        tag(BlockTags.PLANKS)
                .add(ModBlockDefinitions.ABERRANT_PLANK.get());

        // General Events
        tag(ModBlockTags.ABERRANT_BLOCK)
                .add(ModBlockDefinitions.ABERRANT_BLOCK.get())
                .add(ModBlockDefinitions.ABERRANT_ORE.get())
                .add(ModBlockDefinitions.ABERRANT_MINERALOID.get())
                .add(ModBlockDefinitions.ABERRANT_SAND.get())
                .add(ModBlockDefinitions.ABERRANT_PLANK.get())
                .add(ModBlockDefinitions.ABERRANT_LOG.get())
                .add(ModBlockDefinitions.ABERRANT_WOOD.get())
                .add(ModBlockDefinitions.ABERRANT_LEAVES.get())
                .add(ModBlockDefinitions.ABERRANT_STRIPPED_LOG.get())
                .add(ModBlockDefinitions.ABERRANT_STRIPPED_WOOD.get());

        // Generation tags
        tag(BlockTags.OVERWORLD_CARVER_REPLACEABLES)
                .add(ModBlockDefinitions.ABERRANT_ORE.get());

        // Ore features whose target rule tests these tags may place ore over the listed blocks.
        tag(BlockTags.DEEPSLATE_ORE_REPLACEABLES)
                .add(ModBlockDefinitions.ABERRANT_ORE.get());

        tag(BlockTags.STONE_ORE_REPLACEABLES)
                .add(ModBlockDefinitions.ABERRANT_MINERALOID.get());
        tag(BlockTags.DEEPSLATE_ORE_REPLACEABLES)
                .add(ModBlockDefinitions.ABERRANT_ORE.get());

        // TVA Generation tags
        tag(ModBlockTags.SOIL_ABERRANTABLE)
                .add(Blocks.GRASS_BLOCK)
                .add(Blocks.DIRT)
                .add(Blocks.COARSE_DIRT);
        // Lists plain vanilla blocks only; unlike the sand tag below, it nests no other tags.
        tag(ModBlockTags.STONE_ABERRANTABLE)
                .add(Blocks.STONE)
                .add(Blocks.ANDESITE)
                .add(Blocks.DIORITE)
                .add(Blocks.GRANITE)

                .add(Blocks.SANDSTONE)
                .add(Blocks.RED_SANDSTONE)
                .add(Blocks.BLACKSTONE)

                .add(Blocks.TUFF)
                .add(Blocks.DEEPSLATE)
                .add(Blocks.BASALT)
                .add(Blocks.DRIPSTONE_BLOCK)

                .add(Blocks.END_STONE)

                .add(Blocks.COBBLESTONE)
                .add(Blocks.PRISMARINE)
                .add(Blocks.PURPUR_BLOCK)
                .add(Blocks.LODESTONE)

                .add(Blocks.CALCITE)
                .add(Blocks.BASALT)
                .add(Blocks.END_STONE)

                .add(Blocks.NETHERRACK);

        // addTag nests the vanilla SAND and CONCRETE_POWDER tags. Their current members, including
        // any added by other data packs, count without being listed here.
        tag(ModBlockTags.SAND_ABERRANTABLE)
                .addTag(BlockTags.SAND)
                .addTag(BlockTags.CONCRETE_POWDER)
                .add(Blocks.GRAVEL)
                .add(Blocks.SUSPICIOUS_GRAVEL)
                .add(Blocks.POWDER_SNOW)
                .add(Blocks.POINTED_DRIPSTONE);

        // Holds the mod's own dirt and grass, while SOIL_ABERRANTABLE holds the vanilla soil
        // blocks.
        tag(ModBlockTags.ABERRANT_SOIL)
                .add(ModBlockDefinitions.ABERRANT_DIRT.get())
                .add(ModBlockDefinitions.ABERRANT_GRASS.get());

        // Specific functionality
        tag(ModBlockTags.BUZZING_LIGHT)
                .add(ModBlockDefinitions.LEVEL0_LIGHT.get());
    }
}

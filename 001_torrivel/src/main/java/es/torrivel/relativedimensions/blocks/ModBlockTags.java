/*
 * Holds block tag keys in the relativedimensions namespace. Each constant only names a tag, and
 * its members come from tag data. Adding a tag means adding a constant with its path here.
 */
package es.torrivel.relativedimensions.blocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class ModBlockTags {
    public static final TagKey<Block> ABERRANT_BLOCK = create("aberrant_block");
    public static final TagKey<Block> NEEDS_ABERRANT_TOOL = create("needs_aberrant_tool");
    public static final TagKey<Block> STONE_ABERRANTABLE = create("stone_aberrantable");
    public static final TagKey<Block> SOIL_ABERRANTABLE = create("soil_aberrantable");
    public static final TagKey<Block> SAND_ABERRANTABLE = create("sand_aberrantable");
    public static final TagKey<Block> ABERRANT_SOIL = create("aberrant_soil");
    public static final TagKey<Block> BUZZING_LIGHT = create("buzzing_light");

    /**
     * Every key is built in the block registry under relativedimensions, so "aberrant_block"
     * becomes relativedimensions:aberrant_block.
     */
    private static TagKey<Block> create(String pName) {
        return TagKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("relativedimensions", pName));
    }
}

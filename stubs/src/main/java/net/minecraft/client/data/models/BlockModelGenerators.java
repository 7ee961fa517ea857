// Stand-in for Minecraft's BlockModelGenerators: writes block models and blockstates through the provider's outputs.
package net.minecraft.client.data.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class BlockModelGenerators {
    public final Consumer<Definition> blockStateOutput;
    public final BiConsumer<Identifier, JsonElement> modelOutput;

    public BlockModelGenerators(Consumer<Definition> blockStateOutput, BiConsumer<Identifier, JsonElement> modelOutput) {
        this.blockStateOutput = blockStateOutput;
        this.modelOutput = modelOutput;
    }

    /** A block's blockstate file. */
    public record Definition(Block block, JsonObject json) {
    }

    public static MultiVariant plainVariant(Identifier model) {
        return new MultiVariant(model, 0, 0);
    }

    public static Definition createSimpleBlock(Block block, MultiVariant variant) {
        return dispatch(block, null, Map.of("", variant));
    }

    /** Variants keyed by a property's value names; the block must have the property. */
    private static Definition dispatch(Block block, Property<?> property, Map<String, MultiVariant> variants) {
        if (property != null && !block.getStateDefinition().getProperties().contains(property)) {
            throw new IllegalStateException("Property " + property.getName() + " is not defined for block " + block);
        }
        JsonObject byState = new JsonObject();
        variants.forEach((value, variant) -> byState.add(property == null ? "" : property.getName() + "=" + value, variant.toJson()));
        JsonObject json = new JsonObject();
        json.add("variants", byState);
        return new Definition(block, json);
    }

    public void createTrivialBlock(Block block, TexturedModel.Provider provider) {
        blockStateOutput.accept(createSimpleBlock(block, plainVariant(provider.create(block, modelOutput))));
    }

    public void createGrassLikeBlock(Block block, MultiVariant normal, MultiVariant snowy) {
        Map<String, MultiVariant> variants = new LinkedHashMap<>();
        variants.put("false", normal);
        variants.put("true", snowy);
        blockStateOutput.accept(dispatch(block, BlockStateProperties.SNOWY, variants));
    }

    public void createNonTemplateHorizontalBlock(Block block) {
        MultiVariant model = plainVariant(ModelLocationUtils.getModelLocation(block));
        Map<String, MultiVariant> variants = new LinkedHashMap<>();
        variants.put(Direction.NORTH.getSerializedName(), model);
        variants.put(Direction.EAST.getSerializedName(), model.rotated(0, 90));
        variants.put(Direction.SOUTH.getSerializedName(), model.rotated(0, 180));
        variants.put(Direction.WEST.getSerializedName(), model.rotated(0, 270));
        blockStateOutput.accept(dispatch(block, BlockStateProperties.HORIZONTAL_FACING, variants));
    }

    private Definition createAxisAlignedPillarBlock(Block block, MultiVariant model) {
        Map<String, MultiVariant> variants = new LinkedHashMap<>();
        variants.put("x", model.rotated(90, 90));
        variants.put("y", model);
        variants.put("z", model.rotated(90, 0));
        return dispatch(block, BlockStateProperties.AXIS, variants);
    }

    public WoodProvider woodProvider(Block log) {
        return new WoodProvider(TextureMapping.logColumn(log));
    }

    /**
     * The block argument is ignored in this stub, and the provider keeps no full-block model,
     * unlike Minecraft, which starts the family from the block's existing model.
     */
    public BlockFamilyProvider familyWithExistingFullBlock(Block block) {
        return new BlockFamilyProvider();
    }

    public enum PlantType {
        NOT_TINTED;

        public ModelTemplate getCross() {
            return ModelTemplates.CROSS;
        }

        public TextureMapping getTextureMapping(Block block) {
            return TextureMapping.cross(block);
        }
    }

    public class WoodProvider {
        private final TextureMapping logMapping;

        WoodProvider(TextureMapping logMapping) {
            this.logMapping = logMapping;
        }

        public WoodProvider log(Block log) {
            // Only the upright cube_column model is written and rotated for the x and z axes,
            // while Minecraft's log also writes a cube_column_horizontal model for those axes.
            blockStateOutput.accept(createAxisAlignedPillarBlock(log, plainVariant(ModelTemplates.CUBE_COLUMN.create(log, logMapping, modelOutput))));
            return this;
        }

        public WoodProvider wood(Block wood) {
            TextureMapping mapping = logMapping.copyAndUpdate(TextureSlot.END, logMapping.get(TextureSlot.SIDE));
            blockStateOutput.accept(createAxisAlignedPillarBlock(wood, plainVariant(ModelTemplates.CUBE_COLUMN.create(wood, mapping, modelOutput))));
            return this;
        }
    }

    public class BlockFamilyProvider {
        public BlockFamilyProvider fullBlockVariant(Block block) {
            createTrivialBlock(block, TexturedModel.CUBE);
            return this;
        }
    }
}

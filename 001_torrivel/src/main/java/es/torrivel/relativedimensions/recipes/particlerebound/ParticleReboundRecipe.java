/*
 * Recipe for the rebound chamber. It matches when the chamber block is the target block and each
 * listed slot's stack passes that slot's Ingredient, and it yields a new stack built from the
 * result template. CODEC reads the same six fields from data files and STREAM_CODEC sends them to
 * clients; both build the recipe through the constructor. The serializer, type and recipe book
 * category come from static definition holders, so the registries that fill them must initialize
 * first. Slot ingredients are keyed by slot number as text, and placementInfo lays them out over
 * ten slots.
 */
package es.torrivel.relativedimensions.recipes.particlerebound;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.recipes.ModRecipeSerializerDefinitions;
import es.torrivel.relativedimensions.recipes.ModRecipeTypeDefinitions;
import es.torrivel.relativedimensions.recipes.category.ModRecipeCategoryDefinitions;
import es.torrivel.relativedimensions.recipes.input.ReboundChamberRecipeInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ParticleReboundRecipe implements Recipe<ReboundChamberRecipeInput> {

    /**
     * The field names are the JSON keys: block, slotIngredients, result, optional specialResult,
     * experience and cookingTime. The group order must match the constructor's parameter order,
     * because apply passes the fields positionally.
     */
    public static final MapCodec<ParticleReboundRecipe> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block")
                            .forGetter(ParticleReboundRecipe::getTargetBlock),

                      Codec.unboundedMap(Codec.STRING, Ingredient.CODEC)
                            .fieldOf("slotIngredients")
                            .forGetter(ParticleReboundRecipe::getSlotIngredients),

                    ItemStackTemplate.CODEC.fieldOf("result")
                            .forGetter(ParticleReboundRecipe::getResultTemplate),

                    ItemStackTemplate.CODEC.optionalFieldOf("specialResult")
                            .forGetter(ParticleReboundRecipe::getSpecialResultTemplate),

                    Codec.FLOAT.fieldOf("experience")
                            .forGetter(ParticleReboundRecipe::getExperience),

                    Codec.INT.fieldOf("cookingTime")
                            .forGetter(ParticleReboundRecipe::getCookingTime)
            ).apply(inst, ParticleReboundRecipe::new));

    /**
     * Writes the fields in constructor order, and client and server must agree on that order. The
     * map is decoded into a HashMap, so entry order is not kept.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParticleReboundRecipe> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.registry(Registries.BLOCK), ParticleReboundRecipe::getTargetBlock,
                    ByteBufCodecs.map(
                            HashMap::new,
                            ByteBufCodecs.STRING_UTF8,
                            Ingredient.CONTENTS_STREAM_CODEC
                    ), ParticleReboundRecipe::getSlotIngredients,
                    ItemStackTemplate.STREAM_CODEC, ParticleReboundRecipe::getResultTemplate,
                    ByteBufCodecs.optional(ItemStackTemplate.STREAM_CODEC), ParticleReboundRecipe::getSpecialResultTemplate,
                    ByteBufCodecs.FLOAT, ParticleReboundRecipe::getExperience,
                    ByteBufCodecs.INT, ParticleReboundRecipe::getCookingTime,
                    ParticleReboundRecipe::new
            );

    private final Block targetBlock;
    /**
     * A key that is not a number makes matches throw NumberFormatException. A number outside 0 to
     * 9 makes getItem throw IllegalArgumentException.
     */
    protected final Map<String, Ingredient> slotIngredients; // keys "0".."9"
    private final ItemStackTemplate result;
    protected final Optional<ItemStackTemplate> specialResult;

    private final float experience;
    private final int cookingTime;
    /**
     * Built on the first placementInfo call and reused after that.
     */
    private PlacementInfo info;


    public ParticleReboundRecipe(
            Block targetBlock,
            Map<String, Ingredient> slotIngredients,
            ItemStackTemplate result,
            Optional<ItemStackTemplate> specialResult,
            float experience,
            int cookingTime) {
        this.targetBlock = targetBlock;
        // Stored as passed, without copying, so the decoded map and this recipe share one
        // instance.
        this.slotIngredients = slotIngredients; // slot mapping
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.specialResult = specialResult;
    }

    // Getters for Codec
    public Optional<ItemStackTemplate> getSpecialResultTemplate() {
        return specialResult;
    }

    public Block getTargetBlock() {
        return targetBlock;
    }

    public Map<String, Ingredient> getSlotIngredients() {
        return slotIngredients;
    }

    public ItemStackTemplate getResultTemplate() {
        return result;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public float getExperience() {
        return experience;
    }

    // Matching
    @Override
    public boolean matches(ReboundChamberRecipeInput input, Level level) {
        // Compares the block only, so every state of the target block passes, whatever its
        // properties.
        if (!this.getTargetBlock().equals(input.state().getBlock())) {
            return false;
        }

        // Check all slotIngredients are in place
        for (Map.Entry<String, Ingredient> entry : this.slotIngredients.entrySet()) {
            // Only slots with a key are checked; a slot without one accepts any stack. For keys
            // "0" and "9", slots 1 to 8 are never read.
            ItemStack stack = input.getItem(Integer.parseInt(entry.getKey()));
            if (!entry.getValue().test(stack)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack assemble(ReboundChamberRecipeInput input) {
        // Ignores the input and builds a fresh stack from the result template on each call.
        return this.result.create();
    }


    @Override
    public boolean showNotification() {
        return false;
    }

    @Override
    public String group() {
        return "";
    }

    @Override
    public boolean isSpecial() {
        return false;
    }

    @Override
    public RecipeBookCategory recipeBookCategory() {
        // Reads the holder filled by ModRecipeCategories, which must have initialized before this
        // is called.
        return ModRecipeCategoryDefinitions.REBOUND_CHAMBER_RECIPE_BOOK.get();
    }

    @Override
    public RecipeSerializer<? extends Recipe<ReboundChamberRecipeInput>> getSerializer() {
        // The holder is typed RecipeSerializer<?>. The generic cast narrows it to this recipe's
        // input type with no runtime check, because generics are erased.
        return (RecipeSerializer<? extends Recipe<ReboundChamberRecipeInput>>) ModRecipeSerializerDefinitions.PARTICLE_REBOUND_SERIALIZER.get();
    }

    @Override
    public RecipeType<? extends Recipe<ReboundChamberRecipeInput>> getType() {
        return ModRecipeTypeDefinitions.PARTICLE_REBOUND_TYPE.get();
    }

    @Override
    public PlacementInfo placementInfo() {
        // Computed once. Slots 0 to 9 are looked up as keys "0" to "9", and a missing key becomes
        // an empty Optional, which leaves that slot without an ingredient. For example, keys "0"
        // and "3" give ingredient, empty, empty, ingredient, then six empties. Keys above 9 are
        // ignored here.
        if( this.info == null) {
            List<Optional<Ingredient>> ingredients =  new ArrayList<>();
            for( int i = 0; i < 10; i++){
                ingredients.add(Optional.ofNullable(this.slotIngredients.get(String.valueOf(i))));
            }

            this.info = PlacementInfo.createFromOptionals( ingredients );
        }
        return this.info;
    }

}

/*
 * Variant of the rebound chamber recipe that keeps the parent's fields, field layout and placement
 * info but tightens matching: stacks tested in slots 0 to 7 must all be different items. It has
 * its own serializer and recipe type, read from the definition holders. Its data codec reads the
 * optional template under the key specialItem, where the parent uses specialResult. The recipe
 * book category and placementInfo are inherited unchanged.
 */
package es.torrivel.relativedimensions.recipes.particlerebound;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import es.torrivel.relativedimensions.recipes.ModRecipeSerializerDefinitions;
import es.torrivel.relativedimensions.recipes.ModRecipeTypeDefinitions;
import es.torrivel.relativedimensions.recipes.input.ReboundChamberRecipeInput;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class ParticleReboundRecombinationRecipe extends ParticleReboundRecipe implements Recipe<ReboundChamberRecipeInput> {

    /**
     * Same layout as the parent codec apart from the fourth key. The getters are the parent's, so
     * encoding reads the inherited fields.
     */
    public static final MapCodec<ParticleReboundRecombinationRecipe> CODEC =
            RecordCodecBuilder.mapCodec(inst -> inst.group(
                    BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block")
                            .forGetter( ParticleReboundRecipe::getTargetBlock),

                    Codec.unboundedMap(Codec.STRING, Ingredient.CODEC)
                            .fieldOf("slotIngredients")
                            .forGetter( ParticleReboundRecipe::getSlotIngredients),

                    ItemStackTemplate.CODEC.fieldOf("result")
                            .forGetter( ParticleReboundRecipe::getResultTemplate),

                    ItemStackTemplate.CODEC.optionalFieldOf("specialItem")
                            .forGetter( ParticleReboundRecipe::getSpecialResultTemplate),

                    Codec.FLOAT.fieldOf("experience")
                            .forGetter( ParticleReboundRecipe::getExperience),

                    Codec.INT.fieldOf("cookingTime")
                            .forGetter( ParticleReboundRecipe::getCookingTime)
            ).apply(inst, ParticleReboundRecombinationRecipe::new));

    /**
     * The byte layout is identical to the parent's stream codec and only the constructor differs,
     * so the two recipe kinds are told apart by their serializer, not by their bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParticleReboundRecombinationRecipe> STREAM_CODEC =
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
                    ParticleReboundRecombinationRecipe::new
            );


    public ParticleReboundRecombinationRecipe(
            Block targetBlock,
            Map<String, Ingredient> slotIngredients,
            ItemStackTemplate result,
            Optional<ItemStackTemplate> specialResult,
            float experience,
            int cookingTime) {
        // All state lives in the parent; this class adds no fields.
        super(targetBlock, slotIngredients, result, specialResult, experience, cookingTime);
    }

    // Matching
    @Override
    public boolean matches(ReboundChamberRecipeInput input, Level level) {
        // 1. Check Block
        if (!input.state().is(this.getTargetBlock())) {
            // Reached when the chamber's state is not of the target block. Both this is check and
            // the parent's equals accept every state of that block.
            return false;
        }

        // 2. Items in the first 8 slots must all be different
        Set<Item> seenItems = new HashSet<>();

        // 3. Check ingredients
        for (Map.Entry<String, Ingredient> entry : this.slotIngredients.entrySet()) {
            // Entries arrive in map order, not slot order. The duplicate check gives the same
            // answer in any order, because only membership in the set matters.
            int slot = Integer.parseInt(entry.getKey());
            ItemStack stack = input.getItem(slot);

            // The ingredient is tested before the stack is recorded, so a failing stack returns
            // false without touching the set.
            if (!entry.getValue().test(stack)) return false;

            // Slots 8 and 9 are exempt, and keyless slots are never recorded. Example: iron in
            // keyed slots 0 and 1 fails on the second add, while iron in keyed slots 0 and 8
            // passes.
            if (slot < 8) {
                Item item = stack.getItem();
                // Set.add returns false if the item is already present. Only the Item is compared;
                // counts and components are ignored.
                if (!seenItems.add(item)) return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack assemble(ReboundChamberRecipeInput input) {
        // Gives the same result as the parent's assemble, reached through the getter because the
        // result field is private there.
        return this.getResultTemplate().create();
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
    public RecipeSerializer<? extends Recipe<ReboundChamberRecipeInput>> getSerializer() {
        // Same unchecked wildcard cast as in the parent, but reading the recombination holder.
        return (RecipeSerializer<? extends Recipe<ReboundChamberRecipeInput>>) ModRecipeSerializerDefinitions.PARTICLE_REBOUND_RECOMBINATION_SERIALIZER.get();
    }

    @Override
    public RecipeType<? extends Recipe<ReboundChamberRecipeInput>> getType() {
        // Returns the recombination type, so these recipes are looked up apart from plain particle
        // rebound recipes.
        return ModRecipeTypeDefinitions.PARTICLE_REBOUND_RECOMBINATION_TYPE.get();
    }

}

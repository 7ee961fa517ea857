/*
 * Block entity for a crafting machine with eleven slots: eight inputs, two fuel slots and one
 * output, kept in an item resource handler and exposed through the vanilla Container methods. Each
 * server tick finds a recipe from the slot contents and advances progress toward that recipe's
 * cooking time while the output can take the result. On completion it consumes one item per input
 * and fuel slot and places the result, sometimes a special one. Finished crafts are counted per
 * recipe key and become experience orbs when a player collects or the block is removed; progress
 * is shared with the menu through a two-value ContainerData.
 */
package es.torrivel.relativedimensions.blocks.entity;

import com.google.common.collect.Lists;
import com.mojang.serialization.Codec;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.blocks.entities.ModBlockEntityDefinitions;
import es.torrivel.relativedimensions.gui.particlerebound.ParticleReboundChamberMenu;
import es.torrivel.relativedimensions.recipes.ModRecipeTypeDefinitions;
import es.torrivel.relativedimensions.recipes.input.ReboundChamberRecipeInput;
import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.item.ItemStacksResourceHandler;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.jetbrains.annotations.Nullable;

public class ParticleReboundChamberEntity extends BlockEntity implements MenuProvider, Container {

    /**
     * Must equal the handler's slot count, since save and load walk this many slots by "Slot" plus
     * index.
     */
    private static final int INVENTORY_SIZE = 11;

    /**
     * Maps recipe key to the number of crafts not yet turned into experience (a recombination craft
     * that gave its special result counts twice). It is persisted and emptied once experience is
     * awarded to a player.
     */
    private final Reference2IntOpenHashMap<ResourceKey<Recipe<?>>> recipesUsed = new Reference2IntOpenHashMap<>();

    /**
     * Serialises recipesUsed as a key-to-count map under "RecipesUsed".
     */
    private static final Codec<Map<ResourceKey<Recipe<?>>, Integer>> RECIPES_USED_CODEC =
            Codec.unboundedMap(Recipe.KEY_CODEC, Codec.INT);

    private float xpBuffer = 0.0f;

    /**
     * Slot layout: 0 to 7 are inputs, 8 and 9 are fuel, 10 is output; buildInput relies on the
     * inputs running contiguously from INPUT_SLOT to INPUT_SLOT8.
     */
    private static final int INPUT_SLOT = 0;
    private static final int INPUT_SLOT2 = 1;
    private static final int INPUT_SLOT3 = 2;
    private static final int INPUT_SLOT4 = 3;
    private static final int INPUT_SLOT5 = 4;
    private static final int INPUT_SLOT6 = 5;
    private static final int INPUT_SLOT7 = 6;
    private static final int INPUT_SLOT8 = 7;
    private static final int ABERRANT_FUEL_SLOTL = 8;
    private static final int ABERRANT_FUEL_SLOTR = 9;
    private static final int OUTPUT_SLOT = 10;

    /**
     * Initial maximum only; serverTick replaces it with the matched recipe's cooking time every
     * tick.
     */
    private static final int DEFAULT_CRAFTING_TICKS = 260;

    /**
     * Index 0 is current progress and index 1 is maximum progress, read by the menu to show
     * crafting state.
     */
    protected final ContainerData data;
    private int currentCookingTime = 0;
    private int maxCookingTime = DEFAULT_CRAFTING_TICKS;

    private Recipe currentRecipe;

    public int getContainerSize() {
        return this.aberrantBlastfurnaceInterior.size();
    }

    /**
     * Empty only when each of the eleven slots is empty, fuel and output included.
     */
    public boolean isEmpty() {
        for (ItemStack s : this.aberrantBlastfurnaceInterior.copyToList()) {
            if (!s.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Builds a stack from the slot's resource and amount; an index outside the slots gives an
     * empty stack instead of failing.
     */
    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= this.getContainerSize()) {
            return ItemStack.EMPTY;
        }
        ItemResource res = aberrantBlastfurnaceInterior.getResource(slot);
        long amount = aberrantBlastfurnaceInterior.getAmountAsLong(slot);
        return res.toStack((int) amount);
    }

    /**
     * Extracts inside a root transaction committed at once, so the change applies immediately;
     * non-positive amounts, bad indices and empty slots return an empty stack, and the returned
     * count is what was actually extracted.
     */
    public ItemStack removeItem(int slot, int amount) {
        if (slot < 0 || slot >= this.getContainerSize() || amount <= 0) {
            return ItemStack.EMPTY;
        } else {
            ItemResource res = aberrantBlastfurnaceInterior.getResource(slot);
            long currentAmount = aberrantBlastfurnaceInterior.getAmountAsLong(slot);
            if (currentAmount <= 0) {
                return ItemStack.EMPTY;
            }
            try(Transaction tx = Transaction.openRoot()) {
                int extracted = aberrantBlastfurnaceInterior.extract(slot, res, amount, tx);
                tx.commit();
                if (extracted == 0) {
                    return ItemStack.EMPTY;
                }
                return res.toStack(extracted);
            }
        }

    }

    /**
     * Empties the slot in one step and returns what it held, then marks the entity changed; unlike
     * removeItem it always takes the whole amount.
     */
    public ItemStack removeItemNoUpdate(int slot) {
        if (slot >= 0 && slot < this.getContainerSize()) {
            ItemResource res = aberrantBlastfurnaceInterior.getResource(slot);
            long amount = aberrantBlastfurnaceInterior.getAmountAsLong(slot);
            aberrantBlastfurnaceInterior.set(slot, ItemResource.EMPTY, 0);
            setChanged();
            return res.toStack((int) amount);
        } else {
            return ItemStack.EMPTY;
        }
    }

    /**
     * Replaces the slot's contents outright with the stack's item and count; indices outside 0 to
     * 10 are ignored.
     */
    public void setItem(int slot, ItemStack stack) {
        if (slot >= 0 && slot < this.getContainerSize()) {
            ItemResource res = ItemResource.of(stack);
            aberrantBlastfurnaceInterior.set(slot, res, stack.getCount());
            setChanged();
        }

    }

    /**
     * A menu stays usable only while this entity is still the one at its position and the player
     * is within 8 blocks of its centre, as 64 is a squared distance.
     */
    public boolean stillValid(Player player) {
        if (this.level == null) return false;

        if (this.level.getBlockEntity(this.worldPosition) != this) {
            return false;
        }

        return player.distanceToSqr(this.worldPosition.getX() + 0.5D,
                this.worldPosition.getY() + 0.5D, this.worldPosition.getZ() + 0.5D) <= 64.0D;
    }

    /**
     * Sets all slots empty, then marks the entity changed once.
     */
    public void clearContent() {
        for (int i = 0; i < getContainerSize(); i++) {
            aberrantBlastfurnaceInterior.set(i, ItemResource.EMPTY, 0);
        }
        setChanged();
    }


    /**
     * The entity type is read from the holder that ModBlockEntity fills during registration.
     */
    public ParticleReboundChamberEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntityDefinitions.PARTICLE_REBOUND_CHAMBER_BE.get(), pos, blockState);
        this.data = new ContainerData() {
            public int get(final int index) {
                return switch (index) {
                    case 0 -> ParticleReboundChamberEntity.this.currentCookingTime;
                    case 1 -> ParticleReboundChamberEntity.this.maxCookingTime;
                    default -> 0;
                };
            }

            // Writes go straight to the entity's progress fields, so values set through the menu's
            // data change the entity itself; other indices are ignored.
            public void set(final int index, final int value) {
                switch (index) {
                    case 0:
                        ParticleReboundChamberEntity.this.currentCookingTime = value;
                        break;
                    case 1:
                        ParticleReboundChamberEntity.this.maxCookingTime = value;
                        break;
                }
            }

            public int getCount() {
                return 2;
            }
        };
    }

    /**
     * Copies each non-empty slot into a temporary container before extracting it, all in one
     * committed transaction, then spills that container at the block position so the items leave
     * the entity.
     */
    public void drops() {
        SimpleContainer container = new SimpleContainer(aberrantBlastfurnaceInterior.size());
        try (var tx = Transaction.openRoot()) {
            for(int i = 0; i < aberrantBlastfurnaceInterior.size(); i++) {
                long amt = aberrantBlastfurnaceInterior.getAmountAsLong(i);
                if(amt > 0) {
                    container.setItem(i, this.getItem(i));
                    aberrantBlastfurnaceInterior.extract(i, ItemResource.of(aberrantBlastfurnaceInterior.getResource(i).toStack()), (int) amt, tx);
                }
            }
            tx.commit();
        }
        Containers.dropContents(this.level, this.worldPosition, container);
    }

    public Component getDisplayName() {
        return Component.translatable("block.relativedimensions.particle_rebound_chamber");
    }

    public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {

        return new ParticleReboundChamberMenu(containerId, playerInventory, this, this.data);

    }

    /**
     * Entry point called with the entity each tick; only the server advances crafting, the client
     * returns at once.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, ParticleReboundChamberEntity be) {
        if (level.isClientSide()) {
            return;
        }
        be.serverTick(level, pos, state);
    }

    /**
     * The recipe is looked up again each tick, so changing inputs mid-craft switches recipe
     * without resetting progress; the cooking time is refreshed before the finish check; a full
     * output holds progress instead of losing it. With no matching recipe the method returns
     * before marking anything changed, leaving progress where it was.
     */
    private void serverTick(Level level, BlockPos pos, BlockState state) {
        Optional<RecipeHolder<ParticleReboundRecipe>> recipeOpt = getCurrentRecipe(level, state);
        if (recipeOpt.isEmpty()) {
            return;
        }

        ParticleReboundRecipe recipe = recipeOpt.get().value();
        this.currentRecipe = recipe;
        setCookingTime(recipe);

        if (!canOutput(recipe, state)) {
            setChanged(level, pos, state);
            return;
        }

        // One tick of progress: with a 260-tick recipe, progress goes 1, 2 and so on, and the
        // craft finishes on the 260th tick that passes canOutput.
        increaseCraftingProgress();
        if (hasProgressFinished()) {
            craftItem(level, state);
            this.setRecipeUsed(recipeOpt.get());
            resetProgress();
        }
        setChanged(level, pos, state);
    }

    /**
     * Adds one use for the recipe's key; a null holder is ignored, and counts build up until
     * experience is awarded.
     */
    public void setRecipeUsed(@Nullable RecipeHolder<?> recipe) {
        if (recipe != null) {
            ResourceKey<Recipe<?>> key = recipe.id();
            this.recipesUsed.addTo(key, 1);
        }
    }

    /**
     * Data index 1 is backed by the same field, so the menu sees the current recipe's duration.
     */
    private void setCookingTime(ParticleReboundRecipe recipe) {
        this.maxCookingTime = recipe.getCookingTime();
        this.data.set(1, this.maxCookingTime);
    }

    private Optional<RecipeHolder<ParticleReboundRecipe>> getMatchingRecipe(BlockState state) {
        return getCurrentRecipe(this.level, state);
    }

    /**
     * Assembles the result from the current inputs and accepts it if the output slot is empty, or
     * holds the same stackable item with room for the whole result. Example: 60 in a 64-stack slot
     * plus a result of 5 makes 65, so the craft waits.
     */
    private boolean canOutput(ParticleReboundRecipe recipe, BlockState state) {
        ReboundChamberRecipeInput input = buildInput(state);
        ItemStack result = recipe.assemble(input);

        ItemStack out = this.getItem(OUTPUT_SLOT);
        if (out.isEmpty()) return true;
        if (!out.is(result.getItem()) || !out.isStackable()) return false;
        return out.getCount() + result.getCount() <= out.getMaxStackSize();
    }

    /**
     * True while progress is above zero, which includes a craft paused because the output is full.
     */
    public boolean isCrafting() {
        return data.get(0) > 0;
    }

    /**
     * Looks the recipe up once more before consuming anything; if none matches, nothing is
     * removed.
     */
    private void craftItem(Level level, BlockState state) {
        Optional<RecipeHolder<ParticleReboundRecipe>> recipeOpt = getCurrentRecipe(level, state);
        if (recipeOpt.isEmpty()) {
            return;
        }

        // Takes one item from each of the ten input and fuel slots in the same order as
        // buildInput, so the assembled input keeps identical positions; empty slots add an empty
        // stack.
        List<ItemStack> inputs = new ArrayList<>();
        inputs.add(removeItem(INPUT_SLOT, 1));
        inputs.add(removeItem(INPUT_SLOT2, 1));
        inputs.add(removeItem(INPUT_SLOT3, 1));
        inputs.add(removeItem(INPUT_SLOT4, 1));
        inputs.add(removeItem(INPUT_SLOT5, 1));
        inputs.add(removeItem(INPUT_SLOT6, 1));
        inputs.add(removeItem(INPUT_SLOT7, 1));
        inputs.add(removeItem(INPUT_SLOT8, 1));
        inputs.add(removeItem(ABERRANT_FUEL_SLOTL, 1));
        inputs.add(removeItem(ABERRANT_FUEL_SLOTR, 1));

        ParticleReboundRecipe recipe = recipeOpt.get().value();
        ItemStack resultItem = recipe.assemble(new ReboundChamberRecipeInput(state, inputs));

        // 7% chance to yield the recipe's special result instead
        int chance = level.getRandom().nextInt(100);
        // nextInt(100) yields 0 to 99, so values 93 to 99 are the seven winning outcomes.
        if (chance >= 93) {
            Optional<ItemStack> special = recipe.getSpecialResultTemplate().map(ItemStackTemplate::create);
            // The special result replaces the normal one only where the output slot can take it.
            if (special.isPresent() && isOutputSlotEmptyOrReceivable(special.get().getItem(), special.get().getCount())) {
                resultItem = special.get();
                // Recombination recipes give double experience for the special result, so the craft counts twice.
                if (recipe.getType() == ModRecipeTypeDefinitions.PARTICLE_REBOUND_RECOMBINATION_TYPE.get()) {
                    this.setRecipeUsed(recipeOpt.get());
                }
            }
        }

        // The grown stack is written back through setItem, which stores its item and count in the
        // handler.
        ItemStack existingResult = this.getItem(OUTPUT_SLOT);
        if (existingResult.isEmpty()) {
            this.setItem(OUTPUT_SLOT, resultItem);
        } else {
            // canOutput was checked earlier in this tick against the normal result, and the special one above.
            existingResult.grow(resultItem.getCount());
            this.setItem(OUTPUT_SLOT, existingResult);
        }
    }

    /**
     * Awards the counted recipes to the player, spawns their experience at the player's position,
     * fires the crafted trigger for each with the current output stack, then clears the counts so
     * the same crafts are not paid out again.
     */
    public void awardUsedRecipesAndPopExperience(ServerPlayer player) {
        List<RecipeHolder<?>> recipes = this.getRecipesToAwardAndPopExperience(player.level(), player.position());
        player.awardRecipes(recipes);

        for (RecipeHolder<?> recipe : recipes) {
            if (recipe != null) {
                player.triggerRecipeCrafted(recipe, List.of(this.getItem(OUTPUT_SLOT)));
            }
        }

        this.recipesUsed.clear();
    }

    /**
     * Resolves each stored key through the level's recipe access; keys with no recipe are skipped
     * and give no experience. Each found recipe releases its count times its per-craft experience,
     * and this method leaves the counts in place.
     */
    public List<RecipeHolder<?>> getRecipesToAwardAndPopExperience(ServerLevel level, Vec3 pos) {
        List<RecipeHolder<?>> list = Lists.newArrayList();

        for (Reference2IntMap.Entry<ResourceKey<Recipe<?>>> entry : this.recipesUsed.reference2IntEntrySet()) {
            level.recipeAccess().byKey(entry.getKey()).ifPresent(recipeHolder -> {
                list.add(recipeHolder);
                ParticleReboundRecipe recipe = (ParticleReboundRecipe) recipeHolder.value();
                float xp = recipe.getExperience();
                createExperience(level, pos, entry.getIntValue(), xp);
            });
        }

        return list;
    }

    /**
     * The whole part is floored and the fraction becomes the chance of one extra point. Example: 3
     * crafts at 0.7 each give about 2.1, so 2 points, plus a third with probability about 0.1.
     */
    private static void createExperience(ServerLevel level, Vec3 pos, int count, float xpPer) {
        int totalXP = Mth.floor(count * xpPer);
        float frac = Mth.frac(count * xpPer);
        if (frac != 0.0F && Math.random() < frac) {
            totalXP++;
        }

        ExperienceOrb.award(level, pos, totalXP);
    }

    /**
     * Uses >= rather than == so a craft also finishes when a newly matched recipe has a shorter
     * cooking time than the progress already made.
     */
    private boolean hasProgressFinished() {
        return this.currentCookingTime >= this.maxCookingTime;
    }

    private void resetProgress() {
        this.currentCookingTime = 0;
    }

    private void increaseCraftingProgress() {
        this.currentCookingTime += 1;
    }

    private boolean hasValidRecipe(BlockState state) {
        Optional<RecipeHolder<ParticleReboundRecipe>> recipeOpt = getCurrentRecipe(this.level, state);
        if (recipeOpt.isEmpty()) {
            return false;
        }
        ParticleReboundRecipe recipe = recipeOpt.get().value();
        ReboundChamberRecipeInput input = buildInput(state);
        ItemStack result = recipe.assemble(input);
        return isOutputSlotEmptyOrReceivable(result.getItem(), result.getCount());
    }

    /**
     * Returns empty off the server or when the built input reports empty; the regular type is
     * tried first and recombination only when no regular recipe matches, so a regular match wins
     * if both could.
     */
    private Optional<RecipeHolder<ParticleReboundRecipe>> getCurrentRecipe(Level level, BlockState state) {
        if (!(level instanceof ServerLevel serverLevel)) {
            return Optional.empty();
        }
        ReboundChamberRecipeInput input = buildInput(state);
        if (input.isEmpty()) {
            return Optional.empty();
        }
        Optional<RecipeHolder<ParticleReboundRecipe>> regular = serverLevel.recipeAccess()
                .getRecipeFor(ModRecipeTypeDefinitions.PARTICLE_REBOUND_TYPE.get(), input, level);
        if (regular.isEmpty()) {
            return serverLevel.recipeAccess()
                    .getRecipeFor(ModRecipeTypeDefinitions.PARTICLE_REBOUND_RECOMBINATION_TYPE.get(), input, level);
        }
        return regular;
    }

    /**
     * Unlike canOutput this skips the stackability check; it only needs the same item and room for
     * amountToInsert.
     */
    private boolean isOutputSlotEmptyOrReceivable(Item item, int amountToInsert) {
        ItemStack out = this.getItem(OUTPUT_SLOT);
        return out.isEmpty() || (out.is(item) && out.getCount() + amountToInsert <= out.getMaxStackSize());
    }

    /**
     * Ten stacks: slots 0 to 7, then fuel slots 8 and 9; the output slot is never part of recipe
     * input.
     */
    private ReboundChamberRecipeInput buildInput(BlockState state) {
        List<ItemStack> stacks = new ArrayList<>(10);
        for (int i = INPUT_SLOT; i <= INPUT_SLOT8; i++) {
            stacks.add(this.getItem(i));
        }
        stacks.add(this.getItem(ABERRANT_FUEL_SLOTL));
        stacks.add(this.getItem(ABERRANT_FUEL_SLOTR));
        return new ReboundChamberRecipeInput(state, stacks);
    }

    /**
     * Marks the block entity changed and, on the server, sends a block update with all flags so
     * clients learn of the new state.
     */
    protected static void setChanged(Level level, BlockPos pos, BlockState state) {
        BlockEntity.setChanged(level, pos, state);
        if (!level.isClientSide()) {
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
        }
    }

    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        super.preRemoveSideEffects(pos, state);
        // When the block is removed, stored crafts still release their experience at the block
        // centre, and then the contents drop.
        if (this.level instanceof ServerLevel server) {
            this.getRecipesToAwardAndPopExperience(server, Vec3.atCenterOf(pos));
        }
        this.drops();
    }

    private boolean recipeMatchesIrradiatedLogs(ParticleReboundRecipe recipe) {
        Optional<ItemStackTemplate> special = recipe.getSpecialResultTemplate();
        return special.isPresent() && special.get().is(ModBlockDefinitions.ABERRANT_LOG.get().asItem());
    }

    private boolean recipeMatchesIrradiatedDirt(ParticleReboundRecipe recipe) {
        Optional<ItemStackTemplate> special = recipe.getSpecialResultTemplate();
        return special.isPresent() && special.get().is(ModBlockDefinitions.ABERRANT_DIRT.get().asItem());
    }

    private boolean recipeMatchesIrradiatedMineral(ParticleReboundRecipe recipe) {
        Optional<ItemStackTemplate> special = recipe.getSpecialResultTemplate();
        return special.isPresent() && special.get().is(ModBlockDefinitions.ABERRANT_MINERALOID.get().asItem());
    }

    /**
     * Writes progress, each non-empty slot under "Slot" plus its index, and the recipe counts;
     * maxCookingTime is not stored because serverTick takes it from the recipe again.
     */
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("Progress", this.currentCookingTime);
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            ItemStack stack = this.getItem(i);
            if (!stack.isEmpty()) {
                output.store("Slot" + i, ItemStack.CODEC, stack);
            }
        }
        output.store("RecipesUsed", RECIPES_USED_CODEC, this.recipesUsed);
    }

    /**
     * Only slots present in the saved data are set, so a slot saved empty keeps what it held
     * before loading; the recipe map is cleared before refilling so old counts never mix with
     * loaded ones.
     */
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.currentCookingTime = input.getIntOr("Progress", 0);
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            final int finalI = i;
            input.read("Slot" + i, ItemStack.CODEC).ifPresent(stack -> this.setItem(finalI, stack));
        }
        this.recipesUsed.clear();
        this.recipesUsed.putAll(input.read("RecipesUsed", RECIPES_USED_CODEC).orElse(Map.of()));
    }

    /**
     * Backs every Container method and the save format; its 11 slots match INVENTORY_SIZE and the
     * slot constants.
     */
    private final ItemStacksResourceHandler aberrantBlastfurnaceInterior = new ItemStacksResourceHandler(11);

}

// Stand-in for Minecraft's Player: a living entity with an inventory, an open menu and what the game tells it.
package net.minecraft.world.entity.player;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final List<Component> overlayMessages = new ArrayList<>();
    private final List<RecipeHolder<?>> awardedRecipes = new ArrayList<>();
    public AbstractContainerMenu containerMenu;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    private RegistryFriendlyByteBuf openedMenuData;

    /** On the server: opens the provider's menu and keeps the data written for the client's menu. */
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        if (level().isClientSide()) {
            return OptionalInt.empty();
        }
        openedMenuData = RegistryFriendlyByteBuf.create(level().registryAccess());
        extraData.accept(openedMenuData);
        containerMenu = provider.createMenu(containerMenu == null ? 1 : containerMenu.containerId + 1, inventory, this);
        return OptionalInt.of(containerMenu.containerId);
    }

    /** The data the last opened menu sent to the client. */
    public RegistryFriendlyByteBuf getOpenedMenuData() {
        return openedMenuData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    /** What sendOverlayMessage showed, oldest first. */
    public List<Component> getOverlayMessages() {
        return overlayMessages;
    }

    public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
        awardedRecipes.addAll(recipes);
        return recipes.size();
    }

    public List<RecipeHolder<?>> getAwardedRecipes() {
        return awardedRecipes;
    }

    public void triggerRecipeCrafted(RecipeHolder<?> recipe, List<ItemStack> items) {
    }
}

// Stand-in for Minecraft's Item: an item type with its default data and the hooks the game calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * Components hold only what the properties set, and use always passes, even for consumable or
 * equippable data, which Minecraft's Item.use acts on.
 */
public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final DataComponentMap components;
    private final String descriptionId;

    public Item(Properties properties) {
        this.components = properties.components.build();
        this.descriptionId = properties.descriptionId();
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return (Holder.Reference<Item>) BuiltInRegistries.ITEM.wrapAsHolder(this);
    }

    public DataComponentMap components() {
        return components;
    }

    public int getDefaultMaxStackSize() {
        Integer size = components.get(DataComponents.MAX_STACK_SIZE);
        return size == null ? 64 : size;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(descriptionId);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 0;
    }

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        return false;
    }

    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, EquipmentSlot slot) {
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display,
                                Consumer<Component> tooltipAdder, TooltipFlag flag) {
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        private final DataComponentMap.Builder components = DataComponentMap.builder();
        private ResourceKey<Item> id;
        private boolean blockDescriptionPrefix;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            this.blockDescriptionPrefix = true;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.set(type, value);
            return this;
        }

        public Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }

        public Properties durability(int damage) {
            component(DataComponents.MAX_DAMAGE, damage);
            component(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }

        /** A sword of the material: it is correct for the drops of none of the stand-in's blocks. */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // attackDamage and attackSpeed are ignored, so no attack attribute modifiers are set,
            // unlike Minecraft, which adds them to the item.
            return durability(material.durability()).component(DataComponents.TOOL, new Tool(List.of(), 1.0F));
        }

        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
            return tool(material, BlockTags.MINEABLE_WITH_PICKAXE);
        }

        /** No drops from the material's incorrect blocks; its speed and drops on the mineable ones. */
        Properties tool(ToolMaterial material, TagKey<Block> mineable) {
            return durability(material.durability()).component(DataComponents.TOOL, new Tool(List.of(
                    new Tool.Rule(material.incorrectBlocksForDrops(), Optional.empty(), Optional.of(false)),
                    new Tool.Rule(mineable, Optional.of(material.speed()), Optional.of(true))), 1.0F));
        }

        String descriptionId() {
            // Without an id this gives a fixed name, where Minecraft fails because the item id is
            // not set.
            if (id == null) {
                return "item.unregistered";
            }
            return (blockDescriptionPrefix ? "block." : "item.") + id.identifier().getNamespace() + "." + id.identifier().getPath();
        }
    }
}

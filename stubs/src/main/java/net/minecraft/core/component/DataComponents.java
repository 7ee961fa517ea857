// Stand-in for Minecraft's DataComponents: the vanilla item data components the mod reads.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.Tool;

import java.util.function.UnaryOperator;

public final class DataComponents {
    /**
     * Codec.INT takes any int here; Minecraft's codecs range-check these components.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", b -> b.persistent(Codec.INT));
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", b -> b.persistent(Codec.INT));
    public static final DataComponentType<Integer> DAMAGE = register("damage", b -> b.persistent(Codec.INT));
    /**
     * With no codec, LORE and TOOL are transient here; Minecraft saves both.
     */
    public static final DataComponentType<ItemLore> LORE = register("lore", b -> b);
    public static final DataComponentType<Tool> TOOL = register("tool", b -> b);

    private DataComponents() {
    }

    private static <T> DataComponentType<T> register(String name, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name),
                builder.apply(DataComponentType.builder()).build());
    }
}

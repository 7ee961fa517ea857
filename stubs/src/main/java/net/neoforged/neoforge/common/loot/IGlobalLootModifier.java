// Stand-in for NeoForge's IGlobalLootModifier: changes the drops of a loot roll; encoded by its registered codec.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import java.util.List;

public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC =
            LootItemCondition.DIRECT_CODEC.listOf().xmap(list -> list.toArray(new LootItemCondition[0]), List::of);
    Codec<IGlobalLootModifier> DIRECT_CODEC =
            NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.byNameCodec().dispatch(IGlobalLootModifier::codec, codec -> codec);

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    MapCodec<? extends IGlobalLootModifier> codec();
}

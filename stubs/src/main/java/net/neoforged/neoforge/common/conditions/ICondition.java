// Stand-in for NeoForge's ICondition: a load condition written with a data file, by its type.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;

import java.util.Map;

public interface ICondition {
    Map<Identifier, MapCodec<? extends ICondition>> TYPES =
            Map.of(Identifier.fromNamespaceAndPath("neoforge", "mod_loaded"), ModLoadedCondition.CODEC);
    Codec<ICondition> CODEC = Identifier.CODEC.dispatch(
            condition -> TYPES.entrySet().stream().filter(e -> e.getValue() == condition.codec()).findFirst().orElseThrow().getKey(),
            TYPES::get);

    MapCodec<? extends ICondition> codec();
}

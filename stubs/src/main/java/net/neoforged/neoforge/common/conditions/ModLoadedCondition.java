// Stand-in for NeoForge's ModLoadedCondition: holds when the named mod is loaded.
package net.neoforged.neoforge.common.conditions;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record ModLoadedCondition(String modid) implements ICondition {
    public static final MapCodec<ModLoadedCondition> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.STRING.fieldOf("modid").forGetter(ModLoadedCondition::modid)).apply(instance, ModLoadedCondition::new));

    /**
     * Unlike NeoForge's, this condition is never tested here, so whether the named mod is loaded
     * is never checked; it is only encoded.
     */
    @Override
    public MapCodec<ModLoadedCondition> codec() {
        return CODEC;
    }
}

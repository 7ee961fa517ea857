// Stand-in for Minecraft's EntityPredicate: only the codec of the player condition in advancement JSON.
package net.minecraft.advancements.criterion;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public class EntityPredicate {
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = MapCodec.unit(ContextAwarePredicate::new).codec();
}

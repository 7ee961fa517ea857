// Stand-in for Minecraft's BedRule: what using a bed does in a dimension.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record BedRule(boolean canSleep, boolean explodes) {
    public static final Codec<BedRule> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("can_sleep").forGetter(BedRule::canSleep),
            Codec.BOOL.fieldOf("explodes").forGetter(BedRule::explodes)
    ).apply(instance, BedRule::new));
    public static final BedRule CAN_SLEEP_WHEN_DARK = new BedRule(true, false);
    public static final BedRule EXPLODES = new BedRule(false, true);
}

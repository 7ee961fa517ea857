// Stand-in for Minecraft's EnvironmentAttribute: a named property of a dimension's or biome's environment, and the
// codec of its values.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import net.minecraft.resources.Identifier;

public record EnvironmentAttribute<V>(Identifier id, Codec<V> valueCodec) {
}

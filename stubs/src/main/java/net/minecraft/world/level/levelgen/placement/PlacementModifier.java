// Stand-in for Minecraft's PlacementModifier: turns one position into the positions a feature is placed at.
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;

import java.util.stream.Stream;

public abstract class PlacementModifier {
    public static final Codec<PlacementModifier> CODEC = Codec.STRING.dispatch(PlacementModifier::type, PlacementModifier::codec);

    protected abstract String type();

    private static MapCodec<? extends PlacementModifier> codec(String type) {
        return switch (type) {
            // Vanilla reads the count as an int provider, so an object form also decodes there;
            // here only a plain int does.
            case "minecraft:count" -> Codec.INT.fieldOf("count").xmap(CountPlacement::of, CountPlacement::count);
            case "minecraft:in_square" -> MapCodec.unit(InSquarePlacement.spread());
            case "minecraft:height_range" -> HeightProvider.CODEC.fieldOf("height").xmap(HeightRangePlacement::new, HeightRangePlacement::height);
            case "minecraft:heightmap" -> Codec.STRING.fieldOf("heightmap").xmap(name -> HeightmapPlacement.onHeightmap(Heightmap.Types.valueOf(name)),
                    placement -> placement.heightmap().name());
            // Vanilla reports an unknown type as a decode error; here this lookup throws instead.
            default -> throw new IllegalArgumentException("Unknown placement modifier " + type);
        };
    }

    public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);
}

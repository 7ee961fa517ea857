// Stand-in for Minecraft's VerticalAnchor: a Y given absolutely or from the bottom of the world.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.world.level.LevelHeightAccessor;

import java.util.Map;

/**
 * A Y level given either absolutely or as an offset from the level's minimum Y. The below_top form
 * that Minecraft also has is missing, so parsing it fails here.
 */
public interface VerticalAnchor {
    /** {"absolute": y} or {"above_bottom": offset}. */
    Codec<VerticalAnchor> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, VerticalAnchor input) {
            return DataResult.success(ops.createMap(input instanceof Absolute absolute
                    ? Map.of("absolute", ops.createNumeric(absolute.y()))
                    : Map.of("above_bottom", ops.createNumeric(((AboveBottom) input).offset()))));
        }

        @Override
        public <T> DataResult<VerticalAnchor> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> map.containsKey("absolute")
                    ? Codec.INT.parse(ops, map.get("absolute")).map(VerticalAnchor::absolute)
                    : Codec.INT.fieldOf("above_bottom").decode(ops, map).map(AboveBottom::new));
        }
    };

    int resolveY(LevelHeightAccessor level);

    static VerticalAnchor absolute(int y) {
        return new Absolute(y);
    }

    static VerticalAnchor bottom() {
        return new AboveBottom(0);
    }

    record Absolute(int y) implements VerticalAnchor {
        @Override
        public int resolveY(LevelHeightAccessor level) {
            return y;
        }
    }

    record AboveBottom(int offset) implements VerticalAnchor {
        @Override
        public int resolveY(LevelHeightAccessor level) {
            return level.getMinY() + offset;
        }
    }
}

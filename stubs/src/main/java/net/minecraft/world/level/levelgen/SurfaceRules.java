// Stand-in for Minecraft's SurfaceRules: the rules that pick surface blocks, kept as data; nothing applies them here.
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;

/**
 * Surface rules kept only as data for their codecs, with three rule kinds and two condition kinds,
 * where Minecraft has many more; nothing here evaluates a rule.
 */
public final class SurfaceRules {
    private SurfaceRules() {
    }

    public interface RuleSource {
        Codec<RuleSource> CODEC = Codec.STRING.dispatch(SurfaceRules::type, SurfaceRules::ruleCodec);
    }

    public interface ConditionSource {
        Codec<ConditionSource> CODEC = Codec.STRING.dispatch(SurfaceRules::type, SurfaceRules::conditionCodec);
    }

    private static String type(Object source) {
        if (source instanceof SequenceRuleSource) {
            return "minecraft:sequence";
        } else if (source instanceof TestRuleSource) {
            return "minecraft:condition";
        } else if (source instanceof BlockRuleSource) {
            return "minecraft:block";
        } else if (source instanceof NotConditionSource) {
            return "minecraft:not";
        }
        return "minecraft:y_above";
    }

    private static MapCodec<? extends RuleSource> ruleCodec(String type) {
        return switch (type) {
            case "minecraft:sequence" -> RuleSource.CODEC.listOf().fieldOf("sequence").xmap(SequenceRuleSource::new, SequenceRuleSource::sequence);
            case "minecraft:condition" -> RecordCodecBuilder.<TestRuleSource>mapCodec(instance -> instance.group(
                    ConditionSource.CODEC.fieldOf("if_true").forGetter(TestRuleSource::ifTrue),
                    RuleSource.CODEC.fieldOf("then_run").forGetter(TestRuleSource::thenRun)).apply(instance, TestRuleSource::new));
            case "minecraft:block" -> BlockState.CODEC.fieldOf("result_state").xmap(BlockRuleSource::new, BlockRuleSource::resultState);
            // An unknown type name throws IllegalArgumentException while decoding here, so data
            // that uses any of Minecraft's other rule kinds cannot be read.
            default -> throw new IllegalArgumentException("Unknown surface rule " + type);
        };
    }

    private static MapCodec<? extends ConditionSource> conditionCodec(String type) {
        return switch (type) {
            case "minecraft:not" -> ConditionSource.CODEC.fieldOf("invert").xmap(NotConditionSource::new, NotConditionSource::target);
            case "minecraft:y_above" -> RecordCodecBuilder.<YConditionSource>mapCodec(instance -> instance.group(
                    VerticalAnchor.CODEC.fieldOf("anchor").forGetter(YConditionSource::anchor),
                    Codec.INT.fieldOf("surface_depth_multiplier").forGetter(YConditionSource::surfaceDepthMultiplier),
                    Codec.BOOL.fieldOf("add_stone_depth").forGetter(YConditionSource::addStoneDepth)).apply(instance, YConditionSource::new));
            default -> throw new IllegalArgumentException("Unknown surface condition " + type);
        };
    }

    public static RuleSource sequence(RuleSource... rules) {
        return new SequenceRuleSource(List.of(rules));
    }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource then) {
        return new TestRuleSource(condition, then);
    }

    public static RuleSource state(BlockState state) {
        return new BlockRuleSource(state);
    }

    public static ConditionSource not(ConditionSource target) {
        return new NotConditionSource(target);
    }

    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) {
        return new YConditionSource(anchor, surfaceDepthMultiplier, false);
    }

    record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {
    }

    record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {
    }

    record BlockRuleSource(BlockState resultState) implements RuleSource {
    }

    record NotConditionSource(ConditionSource target) implements ConditionSource {
    }

    record YConditionSource(VerticalAnchor anchor, int surfaceDepthMultiplier, boolean addStoneDepth) implements ConditionSource {
    }
}

// Stand-in for Minecraft's Tool component: how fast an item mines a block and whether the block then drops.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.List;
import java.util.Optional;

public record Tool(List<Rule> rules, float defaultMiningSpeed) {
    /** The speed of the first rule with a speed that takes the block. */
    public float getMiningSpeed(BlockState state) {
        for (Rule rule : rules) {
            if (rule.speed().isPresent() && state.is(rule.blocks())) {
                return rule.speed().get();
            }
        }
        return defaultMiningSpeed;
    }

    /** The answer of the first rule with one that takes the block; no drops otherwise. */
    public boolean isCorrectForDrops(BlockState state) {
        for (Rule rule : rules) {
            if (rule.correctForDrops().isPresent() && state.is(rule.blocks())) {
                return rule.correctForDrops().get();
            }
        }
        return false;
    }

    public record Rule(TagKey<Block> blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {
    }
}

// Stand-in for Minecraft's RuleTest: whether a block state may be replaced.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
    /** Tag tests only, the kind the mod makes. */
    public static final Codec<RuleTest> CODEC = Codec.STRING.dispatch(test -> "minecraft:tag_match",
            type -> Identifier.CODEC.fieldOf("tag").xmap(id -> new TagMatchTest(TagKey.create(Registries.BLOCK, id)),
                    test -> ((TagMatchTest) test).tag.location()));

    public abstract boolean test(BlockState state, RandomSource random);
}

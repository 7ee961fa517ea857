// Stand-in for Minecraft's TreeGrower: the tree a sapling grows into, by its configured feature's key.
package net.minecraft.world.level.block.grower;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import java.util.Optional;

public final class TreeGrower {
    private final String name;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers;

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.name = name;
        this.megaTree = megaTree;
        this.tree = tree;
        this.flowers = flowers;
    }

    /** The sapling gives way to the tree's feature from the server's registries; it stays if the feature places nothing. */
    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // Minecraft first tries a mega tree and the flower variant; only the plain tree key is
        // read here, and megaTree and flowers are never used.
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> feature = tree.flatMap(key ->
                level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).get(key));
        if (feature.isEmpty()) {
            return false;
        }
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_INVISIBLE);
        if (feature.get().value().place(level, generator, random, pos)) {
            return true;
        }
        level.setBlock(pos, state, Block.UPDATE_INVISIBLE);
        return false;
    }
}

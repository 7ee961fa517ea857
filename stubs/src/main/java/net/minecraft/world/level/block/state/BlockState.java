// Stand-in for Minecraft's BlockState: a block with one value for each of its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InsideBlockEffectApplier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Minecraft's codec, CODEC writes and reads no Properties field, so any non-default
 * property values come back as the block's defaults.
 */
public class BlockState {
    /** A block's default state, by the block's id under "Name". */
    public static final com.mojang.serialization.Codec<BlockState> CODEC = net.minecraft.core.registries.BuiltInRegistries.BLOCK
            .byNameCodec().fieldOf("Name").codec().xmap(Block::defaultBlockState, BlockState::getBlock);

    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() {
        return owner;
    }

    public Holder<Block> getBlockHolder() {
        return owner.builtInRegistryHolder();
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return owner.builtInRegistryHolder().is(tag);
    }

    public boolean is(Holder<Block> block) {
        return block.value() == owner;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        }
        return (T) value;
    }

    /**
     * Minecraft also rejects a value that is not among the property's possible values; here the
     * changed map goes straight to the state definition's lookup.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return owner.getStateDefinition().get(changed);
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return Collections.unmodifiableMap(values);
    }

    public boolean isAir() {
        return owner.properties().isAir;
    }

    public boolean isRandomlyTicking() {
        return owner.isRandomlyTicking(this);
    }

    public int getLightEmission() {
        return owner.properties().lightEmission.applyAsInt(this);
    }

    public boolean emissiveRendering(BlockGetter level, BlockPos pos) {
        return owner.properties().emissiveRendering.test(this, level, pos);
    }

    public boolean canOcclude() {
        return owner.properties().canOcclude;
    }

    public boolean requiresCorrectToolForDrops() {
        return owner.properties().requiresCorrectToolForDrops;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return owner.defaultDestroyTime();
    }

    public SoundType getSoundType() {
        return owner.properties().soundType;
    }

    public RenderShape getRenderShape() {
        return owner.getRenderShape(this);
    }

    public boolean hasBlockEntity() {
        return owner instanceof net.minecraft.world.level.block.EntityBlock;
    }

    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.randomTick(this, level, pos, random);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier,
                             boolean isIntersecting) {
        owner.entityInside(this, level, pos, entity, effectApplier, isIntersecting);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean movedByPiston) {
        owner.affectNeighborsAfterRemoval(this, level, pos, movedByPiston);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}

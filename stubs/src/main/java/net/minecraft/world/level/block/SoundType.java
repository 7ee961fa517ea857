// Stand-in for Minecraft's SoundType: the sound set of a block, by name.
package net.minecraft.world.level.block;

/**
 * Unlike Minecraft's SoundType, this holds only a name: no volume, pitch or sound events.
 */
public record SoundType(String name) {
    public static final SoundType EMPTY = new SoundType("empty");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GRAVEL = new SoundType("gravel");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType WOOL = new SoundType("wool");
    public static final SoundType SAND = new SoundType("sand");
    public static final SoundType POWDER_SNOW = new SoundType("powder_snow");
}

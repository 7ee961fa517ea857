// Stand-in for Minecraft's BackgroundMusic: the music a biome or dimension plays.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import net.minecraft.sounds.Music;

public record BackgroundMusic(Music defaultMusic) {
    public static final Codec<BackgroundMusic> CODEC = Music.CODEC.fieldOf("default").codec()
            .xmap(BackgroundMusic::new, BackgroundMusic::defaultMusic);
}

// Stand-in for Minecraft's AmbientSounds: the loop, mood and additions a biome plays.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;

import java.util.List;
import java.util.Optional;

public record AmbientSounds(Optional<Holder<SoundEvent>> loop, Optional<AmbientMoodSettings> mood,
                            List<AmbientAdditionsSettings> additions) {
    public static final Codec<AmbientSounds> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            SoundEvent.CODEC.optionalFieldOf("loop").forGetter(AmbientSounds::loop),
            AmbientMoodSettings.CODEC.optionalFieldOf("mood").forGetter(AmbientSounds::mood),
            AmbientAdditionsSettings.CODEC.listOf().fieldOf("additions").forGetter(AmbientSounds::additions)
    ).apply(instance, AmbientSounds::new));
}

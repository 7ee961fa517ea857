/*
 * Plays a looping client-side buzz whose loudness follows the distance to the nearest block tagged
 * BUZZING_LIGHT. Each tick it stops if there is no player or level or the level is not
 * BACKROOMS_L0_LEVEL_KEY. Every fifth tick it rescans for lights and sets a target volume, and
 * every tick the volume eases toward that target.
 */
package es.torrivel.relativedimensions.sounds.clientsoundsource;

import es.torrivel.relativedimensions.blocks.ModBlockTags;
import es.torrivel.relativedimensions.sounds.ModSoundDefinitions;
import es.torrivel.relativedimensions.worldgen.dimensions.ModDimensionsDefinitions;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class BackroomsBuzzSound extends AbstractTickableSoundInstance {

    private static final float FULL_VOLUME_DISTANCE = 6f;
    private static final float FADE_END_DISTANCE = 15f;
    private static final int CHECK_RADIUS = 16;
    private static final int CHECK_INTERVAL = 5;

    private static final float MAX_VOLUME = 1f;
    private static final float FADE_SPEED = 0.08f;

    private final Minecraft mc;
    private int checkCooldown = 0;
    private float targetVolume = .001f;

    public BackroomsBuzzSound() {
        super(ModSoundDefinitions.REGULAR_BUZZ.get(), SoundSource.AMBIENT, RandomSource.create());
        this.mc = Minecraft.getInstance();

        this.looping = true;
        // Relative with no attenuation means it plays at the listener, so volume alone sets how
        // loud it is.
        this.relative = true;
        this.attenuation = Attenuation.NONE;
        this.volume = .01f;
        // sin gives -1 to 1, so pitch is fixed per instance somewhere in 0.990 to 1.000.
        this.pitch = 0.995f + (float)Math.sin(mc.level.getGameTime() * 0.02f) * 0.005f;
    }

    public void stopSound(){
        super.stop();
    }

    @Override
    public void tick() {

        if (mc.player == null || mc.level == null) {
            this.stop();
            return;
        }

        if(!mc.level.dimension().equals(ModDimensionsDefinitions.BACKROOMS_L0_LEVEL_KEY))
        {
            this.stop();
            return;
        }

        // checkCooldown starts at 0, so the first tick scans at once.
        if (--checkCooldown <= 0) {
            checkCooldown = CHECK_INTERVAL;

            float nearestDist = findNearestLightDistance();
            targetVolume = volumeFromDistance(nearestDist);
        }

        // Each tick closes 8% of the gap: from 0.01 toward 1, the first step gives 0.01 + 0.99 ×
        // 0.08 = 0.0892.
        volume += (targetVolume - volume) * FADE_SPEED;
    }

    private float findNearestLightDistance() {
        BlockPos playerPos = mc.player.blockPosition();
        ClientLevel level = mc.level;
        int r = CHECK_RADIUS;

        float nearest = Float.MAX_VALUE;

        // Covers a 33 by 33 by 33 cube, 35,937 block lookups per scan.
        for (BlockPos pos : BlockPos.betweenClosed(
                playerPos.offset(-r, -r, -r),
                playerPos.offset(r, r, r)
        )) {
            if (level.getBlockState(pos).is(ModBlockTags.BUZZING_LIGHT)) {
                // Vertical gaps weigh 1.5 times and the larger axis distance wins, so a light 4
                // blocks straight up scores 6.
                float dy = Math.abs(playerPos.getY() - pos.getY()) * 1.5f;
                float dxz = (float)Math.sqrt(
                        Math.pow(playerPos.getX() - pos.getX(), 2) +
                                Math.pow(playerPos.getZ() - pos.getZ(), 2)
                );

                float d = Math.max(dy, dxz);

                if (d < nearest) {
                    nearest = d;
                }
            }
        }

        return nearest;
    }

    private float volumeFromDistance(float dist) {
        if (dist == Float.MAX_VALUE || dist >= FADE_END_DISTANCE) return 0f;
        if (dist <= FULL_VOLUME_DISTANCE) return MAX_VOLUME;

        float fadeRange = FADE_END_DISTANCE - FULL_VOLUME_DISTANCE;
        // Linear fade between 6 and 15: a distance of 10.5 gives (10.5 - 6) / 9 = 0.5, so volume
        // 0.5.
        float fadePos = (dist - FULL_VOLUME_DISTANCE) / fadeRange;

        float v = 1f - fadePos;
        return v * MAX_VOLUME;
    }
}

// Stand-in for Minecraft's LocalPlayer: the player the client controls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public float portalEffectIntensity;

    public LocalPlayer(ClientLevel level) {
        super(level);
    }
}

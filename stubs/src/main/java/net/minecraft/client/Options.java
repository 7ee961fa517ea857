// Stand-in for Minecraft's Options: the client settings the mod reads.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Double> screenEffectScale = new OptionInstance<>(1.0);

    public OptionInstance<Double> screenEffectScale() {
        return screenEffectScale;
    }
}

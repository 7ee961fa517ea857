// Stand-in for Minecraft's WorldClocks: the vanilla clock keys and their plain values.
package net.minecraft.world.clock;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class WorldClocks {
    public static final ResourceKey<WorldClock> OVERWORLD =
            ResourceKey.create(Registries.WORLD_CLOCK, Identifier.withDefaultNamespace("overworld"));

    private WorldClocks() {
    }

    public static void bootstrap(BootstrapContext<WorldClock> context) {
        context.register(OVERWORLD, new WorldClock());
    }
}

/*
 * Mixin accessor that exposes an ore vein type's maxY and minY fields as getters, so other code
 * can read a vein's vertical bounds.
 */
package es.torrivel.relativedimensions.mixin.accessors;

import net.minecraft.world.level.levelgen.OreVeinifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(OreVeinifier.VeinType.class)
public interface VenifierVeinTypeAccessor {
    @Accessor("maxY")
    public int getMaxY();

    @Accessor("minY")
    public int getMinY();
}

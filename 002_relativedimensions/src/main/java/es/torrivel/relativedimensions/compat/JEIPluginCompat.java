package es.torrivel.relativedimensions.compat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;

import net.minecraft.resources.ResourceLocation;

/**
 * Found by JEI through the annotation. The UID returned here must stay stable and unique.
 */
@JeiPlugin
public class JEIPluginCompat implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return new ResourceLocation("relativedimensions", "jei_plugin");
    }
}

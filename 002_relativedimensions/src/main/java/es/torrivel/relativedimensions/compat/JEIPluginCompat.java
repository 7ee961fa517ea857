/*
 * Exposes the particle rebound chamber's recipes to JEI. A category drawn by
 * ParticleReboundRecipeCateg is registered first. The recipes of two chamber recipe types are then
 * pulled from the running server and filed under that category. Finally, the chamber block is
 * attached as the catalyst. ParticleReboundRecipeCateg.REBOUND_RECIPE_TYPE is the shared key tying
 * these registrations together, so recipes and catalyst land only where that category was added.
 */
package es.torrivel.relativedimensions.compat;

import es.torrivel.relativedimensions.blocks.ModBlockDefinitions;
import es.torrivel.relativedimensions.recipes.ModRecipeTypeDefinitions;
import es.torrivel.relativedimensions.recipes.particlerebound.ParticleReboundRecipe;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@JeiPlugin
public class JEIPluginCompat implements IModPlugin {
    @Override
    public Identifier getPluginUid() {
        // Fixed id of this plugin; its namespace matches the one used for the category and its
        // texture.
        return Identifier.fromNamespaceAndPath("relativedimensions", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new ParticleReboundRecipeCateg(registration.getJeiHelpers().getGuiHelper()));
    }

    /**
     * Recipes stay on the server, so they are read from the running one; a client joined to another
     * machine's server has none in its process and registers none. Both chamber recipe types share
     * the one category.
     */
    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) {
            return;
        }
        // Only recipes whose type equals one of these two entries pass the filter, and the cast to
        // ParticleReboundRecipe below relies on that, since both types are declared for that
        // class.
        List<RecipeType<ParticleReboundRecipe>> types = List.of(ModRecipeTypeDefinitions.PARTICLE_REBOUND_TYPE.get(),
                ModRecipeTypeDefinitions.PARTICLE_REBOUND_RECOMBINATION_TYPE.get());
        // The list is built once, when JEI calls this method, from whatever the server's recipe
        // manager holds at that moment.
        registration.addRecipes(ParticleReboundRecipeCateg.REBOUND_RECIPE_TYPE,
                server.getRecipeManager().getRecipes().stream()
                        .filter(holder -> types.contains(holder.value().getType()))
                        .map(holder -> (ParticleReboundRecipe) holder.value())
                        .toList());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        registration.addRecipeCatalyst(ModBlockDefinitions.PARTICLE_REBOUND_CHAMBER.get(), ParticleReboundRecipeCateg.REBOUND_RECIPE_TYPE);
    }
}

// The loader's client part: the client registration events NeoForge posts after client setup, and a stand-in
// client for tests and hand runs (joining a level, JEI's plugins, ticks, frames, opening a menu's screen, logging out).
package launcher;

import mezz.jei.library.load.PluginLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientRun {
    private static Launcher launcher;
    private static PluginLoader jei;

    private ClientRun() {
    }

    static void registerClient(Launcher booted) {
        launcher = booted;
        booted.modBus().post(new RegisterMenuScreensEvent());
        booted.modBus().post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));
    }

    /** The client joins the dimension: a fresh client level with the local player in it, at the origin. */
    public static Minecraft join(ResourceKey<Level> dimension) {
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(dimension, launcher.server().registryAccess());
        mc.player = new LocalPlayer(mc.level);
        mc.level.addFreshEntity(mc.player);
        // JEI loads its plugins once the client has joined and has the server's recipes.
        jei = PluginLoader.load(launcher.modClasses());
        return mc;
    }

    /** What JEI registered when the client last joined. */
    public static PluginLoader jei() {
        return jei;
    }

    /** Runs the client's ticks. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Minecraft.getInstance().tick();
        }
    }

    /** One frame: the view's field of view (70) and camera angles (level), then the GUI, as the events leave them. */
    public static Frame render(float partialTick) {
        ViewportEvent.ComputeFov fov = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFov(partialTick, 70.0F));
        ViewportEvent.ComputeCameraAngles angles = NeoForge.EVENT_BUS.post(
                new ViewportEvent.ComputeCameraAngles(partialTick, 0.0F, 0.0F, 0.0F));
        GuiGraphicsExtractor gui = new GuiGraphicsExtractor();
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post(gui, () -> partialTick));
        return new Frame(fov.getFOV(), angles.getYaw(), angles.getPitch(), angles.getRoll(), gui);
    }

    /**
     * As NeoForge's client does when the server opens a menu: the menu from the data the server wrote, then the
     * screen registered for its type, opened. Null, and nothing opens, if the type has no screen.
     */
    public static <T extends AbstractContainerMenu> Screen openMenu(MenuType<T> type, int containerId, Component title,
                                                                    RegistryFriendlyByteBuf extraData) {
        Minecraft mc = Minecraft.getInstance();
        MenuScreens.ScreenConstructor<T, ?> constructor = MenuScreens.getConstructor(type);
        if (constructor == null) {
            return null;
        }
        T menu = type.create(containerId, mc.player.getInventory(), extraData);
        Screen screen = constructor.create(menu, mc.player.getInventory(), title);
        mc.player.containerMenu = menu;
        mc.setScreen(screen);
        return screen;
    }

    /** The client leaves the world: the logging-out event, then no player, level or screen. */
    public static void logOut() {
        Minecraft mc = Minecraft.getInstance();
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        mc.player = null;
        mc.level = null;
        mc.setScreen(null);
    }

    public record Frame(float fov, float yaw, float pitch, float roll, GuiGraphicsExtractor gui) {
    }
}

// The loader's part: finds the mod, builds its event bus, registers its subscribers, constructs it and
// fires the loading events as NeoForge does, then starts a stand-in server (or the data run).
package launcher;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.NewRegistryEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public final class Launcher {
    /** The world seed of the stand-in server. */
    public static final long SEED = 20261217L;

    private static Launcher booted;

    private final Dist dist;
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final List<Class<?>> modClasses;
    private final List<String> report = new ArrayList<>();
    private Object mod;
    private MinecraftServer server;

    private Launcher(Dist dist) {
        this.dist = dist;
        FMLEnvironment.setDist(dist);
        this.modClasses = findModClasses();
    }

    public static void main(String[] args) {
        Dist dist = Dist.CLIENT;
        Path dataDir = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--server")) {
                dist = Dist.DEDICATED_SERVER;
            } else if (args[i].equals("--data")) {
                dataDir = Paths.get(args[++i]);
            }
        }
        Launcher launcher = dataDir == null ? boot(dist) : data(dataDir);
        launcher.report.forEach(System.out::println);
    }

    /** Loads the mod once per JVM, as the given side, and starts its server. */
    public static synchronized Launcher boot(Dist dist) {
        if (booted == null) {
            booted = new Launcher(dist);
            booted.load();
            // The game data (registries, tags, loot modifiers) comes first, so the tabs see the tags.
            DataRun data = DataRun.gather(booted, null);
            booted.buildCreativeTabs();
            booted.startServer(data);
        } else if (booted.dist != dist) {
            throw new IllegalStateException("Already loaded as " + booted.dist);
        }
        return booted;
    }

    /** Loads the mod once per JVM and runs its data providers into the folder. */
    public static synchronized Launcher data(Path output) {
        if (booted != null) {
            throw new IllegalStateException("Already loaded as " + booted.dist);
        }
        booted = new Launcher(Dist.CLIENT);
        booted.load();
        booted.runData(output);
        return booted;
    }

    public Dist dist() {
        return dist;
    }

    public IEventBus modBus() {
        return modBus;
    }

    public Object mod() {
        return mod;
    }

    public MinecraftServer server() {
        return server;
    }

    List<Class<?>> modClasses() {
        return modClasses;
    }

    public List<String> report() {
        return report;
    }

    private void load() {
        Bootstrap.bootStrap();
        // NeoForge's own registries join the list before any registry event fires.
        NeoForgeRegistries.ATTACHMENT_TYPES.key();
        for (Class<?> type : modClasses) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The annotation's modid is not checked; every annotated class found beside the
            // mods.toml is registered.
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                registerSubscriber(type);
            }
        }
        mod = construct();
        modBus.post(new NewRegistryEvent());
        modBus.post(new DataPackRegistryEvent.NewRegistry());
        for (Registry<?> registry : List.copyOf(BuiltInRegistries.REGISTRIES)) {
            modBus.post(new RegisterEvent(registry));
        }
        // Common setup is posted alone: NeoForge's loader also posts InterModEnqueueEvent,
        // InterModProcessEvent and FMLLoadCompleteEvent, which this never does.
        modBus.post(new FMLCommonSetupEvent());
        // A dedicated server gets no FMLDedicatedServerSetupEvent here; only the client side has a
        // setup step.
        if (dist.isClient()) {
            clientSetup();
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            List<String> ids = registry.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft"))
                    .map(Object::toString).toList();
            if (!ids.isEmpty()) {
                report.add("registry " + registry.key().identifier() + ": " + String.join(", ", ids));
            }
        }
    }

    /** Client setup, then the client's own registration events. */
    private void clientSetup() {
        modBus.post(new FMLClientSetupEvent());
        ClientRun.registerClient(this);
    }

    private void buildCreativeTabs() {
        CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false);
        for (var entry : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) {
            CreativeModeTab tab = entry.getValue();
            tab.buildContents(parameters);
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, entry.getKey()));
            if (!tab.getDisplayItems().isEmpty()) {
                report.add("tab " + entry.getKey().identifier() + ": "
                        + String.join(", ", tab.getDisplayItems().stream().map(ItemStack::toString).toList()));
            }
        }
    }

    /** A server whose game data comes from the mod's own providers, run in memory. */
    private void startServer(DataRun data) {
        server = ServerStart.createServer(this, data);
        // Only ServerStartingEvent is posted; a NeoForge server also posts ServerAboutToStartEvent
        // before it and ServerStartedEvent after.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        for (ServerLevel level : server.getAllLevels()) {
            report.add("level " + level.dimension().identifier());
        }
    }

    /** The mod's providers, writing their JSON under the folder. */
    private void runData(Path output) {
        DataRun.gather(this, output);
        report.add("data run into " + output);
    }

    private Object construct() {
        Class<?> modClass = modClasses.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class found"));
        try {
            // Only a constructor taking just the mod bus is tried; NeoForge's loader also accepts
            // constructors taking the ModContainer or the Dist.
            return modClass.getConstructor(IEventBus.class).newInstance(modBus);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod constructor failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass, e);
        }
    }

    /** Each static @SubscribeEvent method goes on the mod bus or the game bus, by its event's kind. */
    @SuppressWarnings("unchecked")
    private void registerSubscriber(Class<?> type) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) {
                continue;
            }
            Class<? extends Event> eventType = (Class<? extends Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            addListener(bus, subscribe.priority(), subscribe.receiveCanceled(), eventType, method);
        }
    }

    private static <T extends Event> void addListener(IEventBus bus, EventPriority priority, boolean receiveCanceled,
                                                      Class<T> eventType, Method method) {
        bus.addListener(priority, receiveCanceled, eventType, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The classes beside the mod's META-INF/neoforge.mods.toml. */
    private static List<Class<?>> findModClasses() {
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) {
            throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        }
        try {
            Path root = Paths.get(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                List<Class<?>> classes = new ArrayList<>();
                for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                    classes.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                }
                return classes;
            }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot list the mod's classes", e);
        }
    }
}

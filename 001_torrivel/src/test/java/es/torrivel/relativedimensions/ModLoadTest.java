/*
 * Boots the launcher for the client side in @BeforeAll, then checks the result: the text printed
 * during boot, the launcher's report lines, counts of the mod's entries in built-in registries,
 * every set OnceSupplier holder in the Definitions classes, and a network round trip of a teleport
 * task. The static output and launcher fields are shared by every test in the class.
 */
package es.torrivel.relativedimensions;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import es.torrivel.relativedimensions.gui.ModMenuTypeDefinitions;
import es.torrivel.relativedimensions.particles.ModParticleDefinitions;
import es.torrivel.relativedimensions.tools.OnceSupplier;
import es.torrivel.relativedimensions.tools.TeleportTaskComponent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import io.netty.buffer.Unpooled;
import launcher.Launcher;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A client run of the launcher loads every part of the mod. */
class ModLoadTest {
    private static Launcher launcher;
    private static String output;

    @BeforeAll
    static void boot() {
        // The output comes from the capturing boot. The Launcher from the second boot is the one
        // whose report() the tests read.
        output = bootCapturingOutput(Dist.CLIENT);
        launcher = Launcher.boot(Dist.CLIENT);
    }

    /** Boots the launcher and returns what the mod printed and logged meanwhile. */
    static String bootCapturingOutput(Dist dist) {
        // The real streams are saved and put back in finally, so a boot that throws still restores
        // the console. Out and err share one auto-flushing buffer, so both end up in the returned
        // string.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        PrintStream both = new PrintStream(captured, true);
        System.setOut(both);
        System.setErr(both);
        try {
            Launcher.boot(dist);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return captured.toString();
    }

    private static long modEntries(Registry<?> registry) {
        // Counts only ids in the mod's namespace, which leaves vanilla entries out of the totals.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(Constants.MOD_ID)).count();
    }

    @Test
    void clientRunConstructsTheModAndRunsItsSetupAndSubscribers() {
        assertTrue(output.contains("PREINIT!"));
        assertTrue(output.contains("Registering dimension special effects (client)"));
        assertTrue(output.contains("-----------."));
        assertNotNull(MenuScreens.getConstructor(ModMenuTypeDefinitions.PARTICLE_REBOUND_MENU.get()));
        assertTrue(launcher.report().stream().anyMatch(l -> l.startsWith("tab relativedimensions:backrooms_tab")));
        assertTrue(launcher.report().stream().anyMatch(l -> l.startsWith("tab minecraft:combat") && l.contains("weird_baton")));
    }

    @Test
    void everyRegistryHoldsTheModsEntries() {
        // 19 blocks; the items are those 19 block items plus 13 others, 32 in all.
        assertEquals(19, modEntries(BuiltInRegistries.BLOCK));
        assertEquals(19 + 13, modEntries(BuiltInRegistries.ITEM));
        assertEquals(4, modEntries(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(2, modEntries(BuiltInRegistries.MOB_EFFECT));
        assertEquals(4, modEntries(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(4, modEntries(BuiltInRegistries.FEATURE));
        assertEquals(2, modEntries(BuiltInRegistries.TRIGGER_TYPES));
        List<String> printed = launcher.report().stream().filter(l -> l.startsWith("registry ")).toList();
        assertTrue(printed.stream().anyMatch(l -> l.contains("relativedimensions:worldgen/maze_algorithm")));
        assertTrue(printed.stream().anyMatch(l -> l.contains("relativedimensions:void_choke_ticks")));
    }

    /** Each holder that its registering class sets resolves to a registered entry. */
    @Test
    void everySetDefinitionsHolderResolves() throws Exception {
        // Looks for the main classes in the directory "classes" beside the test classes' root, the
        // path that resolve("../classes") followed by normalize gives.
        Path root = Paths.get(ModLoadTest.class.getProtectionDomain().getCodeSource().getLocation().toURI())
                .resolve("../classes").normalize();
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            // The pattern keeps class files whose names end in Definition or Definitions, since
            // the s is optional.
            classes = files.filter(p -> p.getFileName().toString().matches(".*Definitions?\\.class")).toList();
        }
        int resolved = 0;
        for (Path file : classes) {
            // The relative path becomes a class name by replacing '/' with '.' and dropping
            // ".class".
            String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof OnceSupplier<?> holder) {
                    try {
                        // getSupplier throws IllegalStateException only while a holder is unset,
                        // so unset holders are skipped rather than failed, and get() is asked once
                        // for each set holder.
                        holder.getSupplier();
                    } catch (IllegalStateException unset) {
                        continue;
                    }
                    assertDoesNotThrow(holder::get, name + "." + field.getName());
                    resolved++;
                }
            }
        }
        // More than 60 set holders must resolve, so a walk that finds few or no classes fails
        // here.
        assertTrue(resolved > 60, "resolved " + resolved);
        assertNotNull(ModParticleDefinitions.PRUNE_PARTICLES.get());
    }

    @Test
    void transmatTaskSentOverTheNetworkEqualsTheOriginal() {
        TeleportTaskComponent task = TeleportTaskComponent.create(new Vec3(1, 2, 3), new Vec3(4, 5, 6), false);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Encoding and decoding use one buffer, so the decoder reads exactly what the encoder
        // wrote; equality then depends on TeleportTaskComponent's equals.
        TeleportTaskComponent.STREAM_CODEC.encode(buf, task);
        assertEquals(task, TeleportTaskComponent.STREAM_CODEC.decode(buf));
    }
}

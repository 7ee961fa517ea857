// The loader's data part: posts GatherDataEvent and runs the providers the mod adds, writing JSON under a folder
// (the data run) or keeping the results in memory for the stand-in server, which then reads them back as NeoForge
// loads a data pack: tags bound into the registries, global loot modifiers decoded through their codecs.
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public final class DataRun {
    /** The vanilla data pack's tags, as far as the mod reads them: "registry tag" to its members. */
    private static final Map<String, String> VANILLA_TAGS = Map.of(
            "block minecraft:mineable/pickaxe", "stone cobblestone andesite diorite granite deepslate tuff calcite basalt "
                    + "blackstone sandstone red_sandstone netherrack end_stone obsidian dripstone_block pointed_dripstone "
                    + "prismarine purpur_block nether_bricks lodestone ancient_debris coal_block copper_block iron_block "
                    + "gold_block diamond_block emerald_block lapis_block redstone_block quartz_block netherite_block #c:ores",
            "block c:ores", "coal_ore copper_ore iron_ore gold_ore diamond_ore emerald_ore lapis_ore redstone_ore "
                    + "nether_gold_ore nether_quartz_ore",
            "block minecraft:incorrect_for_iron_tool", "obsidian netherite_block ancient_debris",
            "block minecraft:leaves", "oak_leaves",
            "block minecraft:sand", "sand",
            "item minecraft:saplings", "oak_sapling");

    private final Map<String, JsonElement> files = new LinkedHashMap<>();
    private RegistryAccess registries;
    private LootModifierManager lootModifiers;

    private DataRun() {
    }

    /** Runs the mod's providers; output null keeps everything in memory and loads it as the server's data. */
    static DataRun gather(Launcher launcher, Path output) {
        DataRun run = new DataRun();
        Path root = output != null ? output : Path.of("memory");
        RegistryAccess vanilla = vanillaRegistries();
        DataGenerator generator = new DataGenerator(root);
        launcher.modBus().post(new GatherDataEvent.Client(generator, CompletableFuture.completedFuture(vanilla)));
        generator.run((path, data) -> {
            if (output != null) {
                Files.createDirectories(path.getParent());
                Files.write(path, data);
            } else {
                run.files.put(root.relativize(path).toString().replace('\\', '/'),
                        JsonParser.parseString(new String(data, StandardCharsets.UTF_8)));
            }
        });
        run.registries = generator.getProviders().stream().filter(p -> p instanceof DatapackBuiltinEntriesProvider)
                .map(p -> (RegistryAccess) ((DatapackBuiltinEntriesProvider) p).getRegistryProvider().join())
                .findFirst().orElse(vanilla);
        if (output == null) {
            run.bindTags();
            run.loadLootModifiers();
        }
        return run;
    }

    /** The built-in registries and the vanilla data-pack registries the mod's data names. */
    private static RegistryAccess vanillaRegistries() {
        MappedRegistry<Enchantment> enchantments = new MappedRegistry<>(Registries.ENCHANTMENT);
        // Only Fortune and Silk Touch are registered, not the rest of the vanilla enchantments.
        enchantments.register(Enchantments.FORTUNE, new Enchantment());
        enchantments.register(Enchantments.SILK_TOUCH, new Enchantment());
        List<Registry<?>> all = new ArrayList<>(BuiltInRegistries.REGISTRIES);
        all.add(enchantments);
        return RegistryAccess.of(all);
    }

    /** The registries the mod's registry set builder built, over the vanilla ones. */
    public RegistryAccess registries() {
        return registries;
    }

    public LootModifierManager lootModifiers() {
        return lootModifiers;
    }

    private void bindTags() {
        registries.listRegistryKeys().forEach(key -> bindTags(registries.lookupOrThrow(key)));
    }

    /** Every tag file of the registry, with the vanilla members added, each "#tag" entry resolved to its members. */
    private <T> void bindTags(Registry<T> registry) {
        String registryPath = key(registry.key());
        String folder = "tags/" + registryPath + "/";
        Map<Identifier, List<String>> raw = new LinkedHashMap<>();
        // The vanilla members come from VANILLA_TAGS, far fewer than the game's own tags: leaves
        // holds only oak_leaves and saplings only oak_sapling.
        VANILLA_TAGS.forEach((tag, members) -> {
            if (tag.startsWith(registryPath + " ")) {
                List<String> entries = raw.computeIfAbsent(Identifier.parse(tag.substring(registryPath.length() + 1)), id -> new ArrayList<>());
                for (String member : members.split(" ")) {
                    entries.add(member.startsWith("#") ? member : "minecraft:" + member);
                }
            }
        });
        files.forEach((path, json) -> {
            String[] parts = path.split("/", 3);
            if (parts.length == 3 && parts[0].equals("data") && parts[2].startsWith(folder)) {
                String tagPath = parts[2].substring(folder.length(), parts[2].length() - ".json".length());
                List<String> entries = raw.computeIfAbsent(Identifier.fromNamespaceAndPath(parts[1], tagPath), id -> new ArrayList<>());
                // Only string entries are read here, and the replace flag is ignored; the tag
                // format also allows objects with id and required, which this does not read.
                json.getAsJsonObject().getAsJsonArray("values").forEach(value -> entries.add(value.getAsString()));
            }
        });
        for (Identifier tag : raw.keySet()) {
            Set<Holder<T>> members = new LinkedHashSet<>();
            resolve(registry, raw, tag, members, new LinkedHashSet<>());
            registry.bindTag(TagKey.create(registry.key(), tag), List.copyOf(members));
        }
    }

    private static <T> void resolve(Registry<T> registry, Map<Identifier, List<String>> raw, Identifier tag,
                                    Set<Holder<T>> members, Set<Identifier> visiting) {
        if (!visiting.add(tag)) {
            throw new IllegalStateException("Tag cycle through " + tag);
        }
        for (String entry : raw.getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) {
                resolve(registry, raw, Identifier.parse(entry.substring(1)), members, visiting);
            } else {
                members.add(registry.get(Identifier.parse(entry))
                        .orElseThrow(() -> new IllegalStateException("Tag " + tag + " names unknown " + entry)));
            }
        }
        visiting.remove(tag);
    }

    /** The list file names the modifiers in order; each is decoded through the codec its "type" names. */
    private void loadLootModifiers() {
        Map<Identifier, IGlobalLootModifier> modifiers = new LinkedHashMap<>();
        JsonElement index = files.get("data/neoforge/loot_modifiers/global_loot_modifiers.json");
        if (index != null) {
            // The index's replace flag is not read.
            index.getAsJsonObject().getAsJsonArray("entries").forEach(entry -> {
                Identifier id = Identifier.parse(entry.getAsString());
                JsonElement json = files.get("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
                // A modifier that fails to decode throws here; NeoForge's LootModifierManager logs
                // the error and skips that modifier.
                modifiers.put(id, IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json)
                        .getOrThrow(message -> new IllegalStateException("Couldn't decode loot modifier " + id + ": " + message)));
            });
        }
        lootModifiers = new LootModifierManager(modifiers);
        LootModifierManager.setCurrent(lootModifiers);
    }

    private static String key(ResourceKey<? extends Registry<?>> key) {
        Identifier id = key.identifier();
        return id.getNamespace().equals("minecraft") ? id.getPath() : id.getNamespace() + "/" + id.getPath();
    }
}

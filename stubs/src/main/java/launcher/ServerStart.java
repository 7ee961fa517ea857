// The loader's server part: a stand-in server with the registries the mod's data gives, the plain overworld, and one
// level per level stem of those registries, with the stem's generator and its dimension type's bounds.
package launcher;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

final class ServerStart {
    private ServerStart() {
    }

    static MinecraftServer createServer(Launcher launcher, DataRun data) {
        RegistryAccess registries = data.registries();
        MinecraftServer server = new MinecraftServer(registries, Launcher.SEED);
        server.addLevel(new ServerLevel(server, Level.OVERWORLD, null, -64, 384));
        registries.lookup(Registries.LEVEL_STEM).ifPresent(stems -> stems.listElements().forEach(stem -> {
            DimensionType type = stem.value().type().value();
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, stem.key().identifier());
            server.addLevel(new ServerLevel(server, key, stem.value().generator(), type.minY(), type.height()));
        }));
        return server;
    }
}

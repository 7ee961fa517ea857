// Stand-in for NeoForge's NewRegistryEvent: where mods add their own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class NewRegistryEvent extends Event implements IModBusEvent {
    public <T> Registry<T> create(RegistryBuilder<T> builder) {
        return BuiltInRegistries.create(builder.key());
    }
}

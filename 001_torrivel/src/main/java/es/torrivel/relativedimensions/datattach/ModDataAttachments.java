/*
 * Registers a per-entity integer attachment that starts at 0 and is saved under the field
 * "choke_ticks". The holder only resolves after register has been handed the mod event bus.
 */
package es.torrivel.relativedimensions.datattach;

import com.mojang.serialization.Codec;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModDataAttachments {

    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "relativedimensions");

    /**
     * Serialization keeps the counter across saves; an entity that never had it set reads the
     * default 0.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> MY_FREEZE_TICKS = ATTACHMENT_TYPES.register("void_choke_ticks", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT.fieldOf("choke_ticks")).build());

    public static void register(IEventBus bus){
        ATTACHMENT_TYPES.register(bus);
    }

}

/*
 * Registers four network-synced data component types in the mod's namespace and hands each
 * returned holder to ModDataComponentsDefintion, whose static fields are how other code reaches
 * these types. The static block runs when this class is first initialized, for example by a call
 * to register, so those fields stay null until then. register must attach the deferred register to
 * the mod event bus, or the types never enter the registry.
 */
package es.torrivel.relativedimensions.datacomponents;

import es.torrivel.relativedimensions.tools.TeleportTaskComponent;

import java.util.UUID;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENT_TYPES =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "relativedimensions");


    static {
        // Each builder here only sets a network codec, so values are synced to clients but no
        // persistent codec is configured for them.
        ModDataComponentsDefintion.initTransmatTeleport(DATA_COMPONENT_TYPES.registerComponentType("transmat_beam_teleport_state",
                builder -> builder.networkSynchronized(
                        TeleportTaskComponent.STREAM_CODEC
                )
        ));
        ModDataComponentsDefintion.initSecondaryActionTickCounter(DATA_COMPONENT_TYPES.registerComponentType("secondary_action_tick_counter",
                builder -> builder.networkSynchronized(
                        ByteBufCodecs.INT
                )
        ));
        ModDataComponentsDefintion.initPruningAttacker(DATA_COMPONENT_TYPES.registerComponentType("prune_baton_attacker",
                builder -> builder.networkSynchronized(
                        new StreamCodec<RegistryFriendlyByteBuf, UUID>() {
                            @Override
                            public void encode(RegistryFriendlyByteBuf byteBuf, UUID uuid) {
                                byteBuf.writeLong(uuid.getMostSignificantBits());
                                byteBuf.writeLong(uuid.getLeastSignificantBits());
                            }

                            @Override
                            public UUID decode(RegistryFriendlyByteBuf byteBuf) {
                                // Java evaluates constructor arguments left to right, so the first
                                // readLong becomes the most significant half, which matches the
                                // order encode wrote.
                                return new UUID(byteBuf.readLong(), byteBuf.readLong());
                            }
                        }
                )
        ));
        ModDataComponentsDefintion.initPruningTarget(DATA_COMPONENT_TYPES.registerComponentType("prune_baton_target",
                builder -> builder.networkSynchronized(
                        new StreamCodec<RegistryFriendlyByteBuf, UUID>() {
                            @Override
                            public void encode(RegistryFriendlyByteBuf byteBuf, UUID uuid) {
                                byteBuf.writeLong(uuid.getMostSignificantBits());
                                byteBuf.writeLong(uuid.getLeastSignificantBits());
                            }

                            @Override
                            public UUID decode(RegistryFriendlyByteBuf byteBuf) {
                                return new UUID(byteBuf.readLong(), byteBuf.readLong());
                            }
                        }
                )
        ));
    }


    /**
     * Call this once with the mod event bus during mod construction; the call also runs the static
     * block above if nothing has loaded the class yet.
     */
    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}

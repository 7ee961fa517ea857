/*
 * Holds the registered component types as static suppliers, each filled once by ModDataComponents'
 * static initializer through the init setters. Every field is null until that class is
 * initialized, so reading one earlier fails on get.
 */
package es.torrivel.relativedimensions.datacomponents;

import es.torrivel.relativedimensions.tools.TeleportTaskComponent;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;

public class ModDataComponentsDefintion {
    public static Supplier<DataComponentType<TeleportTaskComponent>> TRANSMAT_TELEPORT;
    public static Supplier<DataComponentType<Integer>> SECONDARY_ACTION_TICK_COUNTER;
    /**
     * Target and attacker share the UUID value type but are separate registrations, so one stack
     * can carry both.
     */
    public static Supplier<DataComponentType<UUID>> PRUNE_TARGET_UUID;
    public static Supplier<DataComponentType<UUID>> PRUNE_ATTACKER_UUID;

    public static void initTransmatTeleport(Supplier<DataComponentType<TeleportTaskComponent>> c) {TRANSMAT_TELEPORT = c;}
    public static void initSecondaryActionTickCounter(Supplier<DataComponentType<Integer>> c) {SECONDARY_ACTION_TICK_COUNTER = c;}
    public static void initPruningAttacker(Supplier<DataComponentType<UUID>> c) {PRUNE_ATTACKER_UUID = c;}
    public static void initPruningTarget(Supplier<DataComponentType<UUID>> c) {PRUNE_TARGET_UUID = c;}
}

/*
 * Immutable record pairing a Minecraft Direction with an integer cell index.
 */
package es.torrivel.mazegen.logical.base;

import net.minecraft.core.Direction;

public record EdgeConnection(
        Direction direction,
        int cellIndex
) {}

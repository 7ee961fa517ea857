package es.torrivel.mazegen.logical.util;

/**
 * Lifecycle state of a maze generator.
 *
 * States are strictly linear:
 * UNGENERATED -> FULLY_GENERATED
 */
public enum MazeState {

    /** Maze is allocated but carries no generated structure. */
    UNGENERATED,

    /** Maze generation has completed and the maze is fully materialized. */
    FULLY_GENERATED
}

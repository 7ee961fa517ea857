package es.torrivel.mazegen.logical.algorithm;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import es.torrivel.mazegen.logical.base.Maze;

import net.minecraft.util.RandomSource;

public interface MazeAlgorithm {
    /**
     * Interface fields are implicitly public static final. This constant is separate from the
     * per-instance field in DFSRandomnessMazeAlgorithm.
     */
    float extraConnectionChance = 0.0F;

    default float getExtraConnectionChance() {return 0.f;}

    /**
     * Método principal para generación completa.
     * Se mantiene para compatibilidad con algoritmos que no necesitan múltiples ticks
     */
    void generate(Maze maze, RandomSource random);

    /**
     * Método para generación paso a paso. Un paso del algoritmo
     * Los algoritmos que necesiten múltiples ticks deben implementar este método
     * @return true si el paso se completó exitosamente, false si eligió no generar esta tick
     */
    default boolean generateStep(Maze maze, RandomSource random) {
        // By default the whole maze is generated in a single step, and the step always reports
        // success.
        generate(maze, random);
        return true;
    }

    /**
     * Devuelve el codec del algoritmo.
     * Debe devolver el codec estático definido en cada subclase.
     */
    MapCodec<? extends MazeAlgorithm> mapCodec();
    /**
     * The implementations shown derive this from mapCodec().codec().
     */
    @SuppressWarnings("deprecation")
    Codec<? extends MazeAlgorithm> codec();
    String getTypeId(); // Identificador, p.ej. "puzzle"
}

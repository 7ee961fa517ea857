/*
 * Registers three maze-generation algorithm codecs under the relativedimensions namespace in the
 * mod's maze algorithm registry. The static block adds the entries and hands each resulting holder
 * to ModMazeAlgorithmDefinitions. It runs when the class is first loaded, which a call to
 * registerMazeAlgorithms triggers, so the entries exist before the register is attached to the
 * event bus.
 */
package es.torrivel.relativedimensions.worldgen.maze;

import com.mojang.serialization.MapCodec;

import es.torrivel.mazegen.logical.algorithm.AllConnectedAlgorithm;
import es.torrivel.mazegen.logical.algorithm.DFSMazeAlgorithm;
import es.torrivel.mazegen.logical.algorithm.DFSRandomnessMazeAlgorithm;
import es.torrivel.mazegen.logical.algorithm.MazeAlgorithm;
import es.torrivel.mazegen.registry.ModMazeAlgorithmDefinitions;
import es.torrivel.relativedimensions.registries.ModRegistries;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMazeAlgorithms {
	public static final DeferredRegister<MapCodec<? extends MazeAlgorithm>> CUSTOM_MAZE_ALGORITHMS = DeferredRegister.create(ModRegistries.MAZE_ALGORITHMS, "relativedimensions");
	
	public static void registerMazeAlgorithms(IEventBus eventBus) {
		// Must be called during mod construction, before the registry event fires, or the entries
		// never reach the registry.
		CUSTOM_MAZE_ALGORITHMS.register(eventBus);
	}
	
	static {
		ModMazeAlgorithmDefinitions.initDFS(CUSTOM_MAZE_ALGORITHMS.register("dfs", () -> DFSMazeAlgorithm.CODEC));
		ModMazeAlgorithmDefinitions.initRandomDFS(CUSTOM_MAZE_ALGORITHMS.register("dfs_random", () -> DFSRandomnessMazeAlgorithm.CODEC));
		ModMazeAlgorithmDefinitions.initAllConnected(CUSTOM_MAZE_ALGORITHMS.register("all_connected", () -> AllConnectedAlgorithm.CODEC));
	}

	
	
}

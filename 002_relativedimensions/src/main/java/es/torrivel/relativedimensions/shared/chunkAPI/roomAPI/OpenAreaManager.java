package es.torrivel.relativedimensions.shared.chunkAPI.roomAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.world.level.ChunkPos;

public class OpenAreaManager {
    /**
     * A chunk gets a key only when an area is added, so key presence alone means "part of an open
     * area". Lookups depend on ChunkPos equality.
     */
    private HashMap<ChunkPos, List<OpenAreaInfo>> openAreas = new HashMap<>();

    /**
     * Add an open area to the chunk's set of open areas.
     * @param chunkPos the position of the chunk
     * @param openArea the info of the open area to be added
     */
    public void addOpenArea(ChunkPos chunkPos, OpenAreaInfo openArea) {
        // The list is created on the first add for a chunk. Duplicate areas are kept.
        openAreas.computeIfAbsent(chunkPos, k -> new ArrayList<>()).add(openArea);
    }

    /**
     * Get the list of open areas for a specific chunk position.
     * @param chunkPos the position of the chunk
     * @return a list of OpenAreaInfo objects for the given chunk
     */
    public List<OpenAreaInfo> getOpenAreas(ChunkPos chunkPos) {
        // An unknown chunk gets a fresh empty list that is not stored. Adding to that list
        // registers nothing.
        return openAreas.getOrDefault(chunkPos, new ArrayList<>());
    }

    /**
     * Check if a chunk is part of an open area.
     * @param chunkPos the position of the chunk
     * @return true if the chunk is part of an open area, false otherwise
     */
    public boolean isPartOfOpenArea(ChunkPos chunkPos) {
        return openAreas.containsKey(chunkPos);
    }

    /**
     * Remove all open area data for a given chunk.
     * @param chunkPos the position of the chunk to remove areas for
     */
    public void removeOpenAreas(ChunkPos chunkPos) {
        openAreas.remove(chunkPos);
    }

    /**
     * Clean up chunk data if no open areas are present in adjacent chunks.
     * @param chunkPos the position of the chunk
     */
    public void cleanupChunkData(ChunkPos chunkPos) {
        // Check the 4 adjacent chunks to see if any of them are part of an open area
        List<ChunkPos> adjacentChunks = getAdjacentChunks(chunkPos);

        // Only the four edge neighbours are checked. Open areas in diagonal neighbours do not keep
        // this chunk's data.
        for (ChunkPos adjPos : adjacentChunks) {
            if (isPartOfOpenArea(adjPos)) {
                // If any adjacent chunk is part of an open area, don't delete data of this chunk
                return;
            }
        }

        // If no adjacent chunks are part of an open area, it's safe to delete this chunk's data
        removeOpenAreas(chunkPos);
    }

    /**
     * Helper method to get the positions of adjacent chunks.
     * @param chunkPos the center chunk position
     * @return a list of adjacent chunk positions
     */
    private List<ChunkPos> getAdjacentChunks(ChunkPos chunkPos) {
        // Each neighbour differs from the centre by one in exactly one of the two coordinates.
        List<ChunkPos> adjacentChunks = new ArrayList<>();

        // Add adjacent chunk positions (4 neighbors)
        adjacentChunks.add(new ChunkPos(chunkPos.x() - 1, chunkPos.z())); // Left
        adjacentChunks.add(new ChunkPos(chunkPos.x() + 1, chunkPos.z())); // Right
        adjacentChunks.add(new ChunkPos(chunkPos.x(), chunkPos.z() - 1)); // Bottom
        adjacentChunks.add(new ChunkPos(chunkPos.x(), chunkPos.z() + 1)); // Top

        return adjacentChunks;
    }
}

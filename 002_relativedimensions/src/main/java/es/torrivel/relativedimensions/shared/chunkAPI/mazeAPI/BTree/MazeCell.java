/*
 * A maze cell: its x and z, plus right and bottom wall flags that both start true.
 */
package es.torrivel.relativedimensions.shared.chunkAPI.mazeAPI.BTree;

class MazeCell {

    int x;
    int z;
    boolean hasRightWall = true;
    boolean hasBottomWall = true;

    MazeCell(int x, int z) {
        this.x = x;
        this.z = z;
    }
}

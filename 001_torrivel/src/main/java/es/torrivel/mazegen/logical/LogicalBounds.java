package es.torrivel.mazegen.logical;

import net.minecraft.core.Direction;

/**
 * Rectangle on the X/Z plane. intersects, touchesFace and contains treat both min and max as inclusive.
 */
public final class LogicalBounds {
    public final int minX, minZ;
    public final int maxX, maxZ;

    public LogicalBounds(int minX, int minZ, int maxX, int maxZ) {
        this.minX = minX;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxZ = maxZ;
    }


    /**
     * The bounds are inclusive, so rectangles whose ranges share a coordinate occupy the same cells
     * and count as intersecting.
     */
    public boolean intersects(LogicalBounds other) {
        return this.maxX >= other.minX &&
                this.minX <= other.maxX &&
                this.maxZ >= other.minZ &&
                this.minZ <= other.maxZ;
    }

    // Comprobar si una estructura está completamente dentro del laberinto
    public boolean contains(LogicalBounds other) {
        return other.minX >= this.minX &&
                other.maxX <= this.maxX &&
                other.minZ >= this.minZ &&
                other.maxZ <= this.maxZ;
    }

    // Comprobar exactamente si una estructura toca el laberinto de manera correcta (evitar diagonales)
    public boolean touchesFace(LogicalBounds other) {
        // Tocan por eje X (cara este/oeste)
        boolean touchX = (this.maxX + 1 == other.minX || other.maxX + 1 == this.minX) &&
                (this.minZ <= other.maxZ && this.maxZ >= other.minZ);

        // Tocan por eje Z (cara norte/sur)
        boolean touchZ = (this.maxZ + 1 == other.minZ || other.maxZ + 1 == this.minZ) &&
                (this.minX <= other.maxX && this.maxX >= other.minX);

        // Deben tocarse solo por una cara (no intersección, no diagonal)
        return (touchX ^ touchZ); // XOR: solo edge-based, no corner-based
    }

    /**
     * dir is seen from this rectangle. EAST means other begins at this.maxX + 1 (+X), SOUTH means
     * +Z, NORTH means -Z. The other axis must overlap by at least one coordinate. UP and DOWN
     * always give false.
     */
    public boolean touchesFace(LogicalBounds other, Direction dir) {
        return switch (dir) {
            case EAST -> (this.maxX + 1 == other.minX) && rangesOverlap(this.minZ, this.maxZ, other.minZ, other.maxZ);
            case WEST -> (other.maxX + 1 == this.minX) && rangesOverlap(this.minZ, this.maxZ, other.minZ, other.maxZ);
            case SOUTH -> (this.maxZ + 1 == other.minZ) && rangesOverlap(this.minX, this.maxX, other.minX, other.maxX);
            case NORTH -> (other.maxZ + 1 == this.minZ) && rangesOverlap(this.minX, this.maxX, other.minX, other.maxX);
            default -> false;
        };
    }

    // Método auxiliar para comprobar si dos rangos se solapan
    private static boolean rangesOverlap(int min1, int max1, int min2, int max2) {
        return min1 <= max2 && max1 >= min2;
    }

    /**
     * Moves the rectangle one unit toward dir and keeps its size. UP and DOWN return this same
     * instance.
     */
    public LogicalBounds offset(Direction dir) {
        return switch (dir) {
            case EAST -> new LogicalBounds(minX + 1, minZ, maxX + 1, maxZ);
            case WEST -> new LogicalBounds(minX - 1, minZ, maxX - 1, maxZ);
            case SOUTH -> new LogicalBounds(minX, minZ + 1, maxX, maxZ + 1);
            case NORTH -> new LogicalBounds(minX, minZ - 1, maxX, maxZ - 1);
            default -> this;
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LogicalBounds other)) return false;
        return minX == other.minX &&
                minZ == other.minZ &&
                maxX == other.maxX &&
                maxZ == other.maxZ;
    }

    /**
     * Uses the same four fields as equals, so equal bounds hash alike and work as map keys.
     */
    @Override
    public int hashCode() {
        int h = Integer.hashCode(minX);
        h = 31 * h + Integer.hashCode(minZ);
        h = 31 * h + Integer.hashCode(maxX);
        h = 31 * h + Integer.hashCode(maxZ);
        return h;
    }

}

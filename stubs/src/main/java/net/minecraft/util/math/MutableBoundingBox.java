// Stand-in for Minecraft's MutableBoundingBox: the blocks from one corner to the other, inclusive.
package net.minecraft.util.math;

public class MutableBoundingBox {
    public int minX, minY, minZ, maxX, maxY, maxZ;

    public MutableBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Grows this box until it takes in the other one.
     */
    public void expand(MutableBoundingBox other)
    {
        minX = Math.min(minX, other.minX);
        minY = Math.min(minY, other.minY);
        minZ = Math.min(minZ, other.minZ);
        maxX = Math.max(maxX, other.maxX);
        maxY = Math.max(maxY, other.maxY);
        maxZ = Math.max(maxZ, other.maxZ);
    }

    @Override
    public String toString()
    {
        return "(" + minX + ", " + minY + ", " + minZ + ") to (" + maxX + ", " + maxY + ", " + maxZ + ")";
    }
}

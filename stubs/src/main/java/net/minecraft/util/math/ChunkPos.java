// Stand-in for Minecraft's ChunkPos: a chunk's x and z.
package net.minecraft.util.math;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z)
    {
        this.x = x;
        this.z = z;
    }

    @Override
    public String toString()
    {
        return "[" + x + ", " + z + "]";
    }
}

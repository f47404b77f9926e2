// Stand-in for Minecraft's BlockPos: an immutable block position.
package net.minecraft.util.math;

public class BlockPos {
    public final int x;
    public final int y;
    public final int z;

    public BlockPos(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos func_177982_a(int dx, int dy, int dz)
    {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177981_b(int n)
    {
        return func_177982_a(0, n, 0);
    }

    public BlockPos func_177979_c(int n)
    {
        return func_177982_a(0, -n, 0);
    }

    public BlockPos func_177985_f(int n)
    {
        return func_177982_a(-n, 0, 0);
    }

    public BlockPos func_177964_d(int n)
    {
        return func_177982_a(0, 0, -n);
    }

    public int func_177958_n()
    {
        return x;
    }

    public int func_177952_p()
    {
        return z;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof BlockPos && toString().equals(other.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        // Prints (x, y, z) in this stub, while Minecraft's BlockPos prints in the form
        // BlockPos{x=…, y=…, z=…}.
        return "(" + x + ", " + y + ", " + z + ")";
    }
}

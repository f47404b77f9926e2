// Stand-in for Minecraft's PlacementSettings: how a template is turned when placed.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;

/**
 * The mirror set here is never applied, whereas Minecraft mirrors a position before rotating it
 * around the pivot.
 */
public class PlacementSettings {
    private Rotation rotation = Rotation.NONE;
    private Mirror mirror = Mirror.NONE;
    private BlockPos pivot = new BlockPos(0, 0, 0);

    public PlacementSettings func_186220_a(Rotation rotation)
    {
        this.rotation = rotation;
        return this;
    }

    public PlacementSettings func_186214_a(Mirror mirror)
    {
        this.mirror = mirror;
        return this;
    }

    public PlacementSettings func_207665_a(BlockPos pivot)
    {
        this.pivot = pivot;
        return this;
    }

    /**
     * Where a position inside the template ends up once turned around the pivot.
     */
    BlockPos transform(BlockPos pos)
    {
        int dx = pos.x - pivot.x;
        int dz = pos.z - pivot.z;
        switch (rotation) {
            case CLOCKWISE_90:
                return new BlockPos(pivot.x - dz, pos.y, pivot.z + dx);
            case CLOCKWISE_180:
                return new BlockPos(pivot.x - dx, pos.y, pivot.z - dz);
            case COUNTERCLOCKWISE_90:
                return new BlockPos(pivot.x + dz, pos.y, pivot.z - dx);
            default:
                return pos;
        }
    }
}

// Stand-in for Minecraft's Template: a structure template, of which only the size is kept here.
package net.minecraft.world.gen.feature.template;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;

public class Template {
    private final BlockPos size;

    public Template(BlockPos size)
    {
        this.size = size;
    }

    public BlockPos func_186259_a()
    {
        return size;
    }

    /**
     * The blocks the template covers when placed at pos with these settings.
     */
    public MutableBoundingBox getBoundingBox(PlacementSettings settings, BlockPos pos)
    {
        BlockPos first = settings.transform(new BlockPos(0, 0, 0));
        BlockPos last = settings.transform(size.func_177982_a(-1, -1, -1));
        return new MutableBoundingBox(pos.x + Math.min(first.x, last.x), pos.y + Math.min(first.y, last.y), pos.z + Math.min(first.z, last.z),
                pos.x + Math.max(first.x, last.x), pos.y + Math.max(first.y, last.y), pos.z + Math.max(first.z, last.z));
    }
}

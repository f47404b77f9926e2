// Stand-in for Minecraft's TemplateStructurePiece: a piece that places a template at a position.
package net.minecraft.world.gen.feature.structure;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.feature.template.Template;

/**
 * Unlike Minecraft's class, this stub has no placement settings and places nothing.
 */
public abstract class TemplateStructurePiece extends StructurePiece {
    public BlockPos field_186178_c;
    protected Template template;

    protected TemplateStructurePiece(IStructurePieceType type, int componentType)
    {
        super(type, componentType);
    }

    protected abstract void func_186175_a(String function, BlockPos pos, IServerWorld world, Random random, MutableBoundingBox bounds);
}

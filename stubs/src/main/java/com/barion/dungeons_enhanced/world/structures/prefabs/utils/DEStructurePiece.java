// Working replacement for Dungeons Enhanced's DEStructurePiece: one variant of a structure, its
// template, where it stands from the surface, and how often it is picked.
package com.barion.dungeons_enhanced.world.structures.prefabs.utils;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class DEStructurePiece {
    public final ResourceLocation Resource;
    public final BlockPos Offset;
    public final int Weight;

    public DEStructurePiece(ResourceLocation resource, BlockPos offset, int weight)
    {
        this.Resource = resource;
        this.Offset = offset;
        this.Weight = weight;
    }
}

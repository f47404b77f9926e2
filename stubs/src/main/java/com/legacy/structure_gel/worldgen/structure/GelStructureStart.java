// Working replacement for Structure Gel's GelStructureStart: the start its structures fill.
package com.legacy.structure_gel.worldgen.structure;

import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructureStart;

public abstract class GelStructureStart<C extends IFeatureConfig> extends StructureStart<C> {
    public GelStructureStart(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed)
    {
        super(structure, chunkX, chunkZ, bounds, references, seed);
    }
}

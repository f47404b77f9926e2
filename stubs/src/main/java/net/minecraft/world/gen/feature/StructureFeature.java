// Stand-in for Minecraft's StructureFeature: a structure together with the config it runs on.
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.feature.structure.Structure;

public class StructureFeature<C extends IFeatureConfig, S extends Structure<C>> {
    public final S field_236268_b_;
    public final C config;

    public StructureFeature(S structure, C config)
    {
        this.field_236268_b_ = structure;
        this.config = config;
    }
}

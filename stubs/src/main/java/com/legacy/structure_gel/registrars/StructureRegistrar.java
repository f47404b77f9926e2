// Working replacement for Structure Gel's StructureRegistrar: a structure, its configured feature
// and its piece type, registered under one name.
package com.legacy.structure_gel.registrars;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.registries.IForgeRegistry;

public class StructureRegistrar<C extends IFeatureConfig, S extends Structure<C>> {
    private final ResourceLocation name;
    private final S structure;
    private final StructureFeature<C, ?> structureFeature;
    private final IStructurePieceType pieceType;

    public StructureRegistrar(ResourceLocation name, S structure, IStructurePieceType pieceType, C config)
    {
        this.name = name;
        this.structure = structure;
        this.structureFeature = structure.func_236391_a_(config);
        this.pieceType = pieceType;
    }

    /**
     * Registers the structure under the name, and its piece type under the same id.
     */
    public StructureRegistrar<C, S> register(IForgeRegistry<Structure<?>> registry)
    {
        structure.setRegistryName(name);
        registry.register(name, structure);
        IStructurePieceType.register(pieceType, name.toString());
        return this;
    }

    public S getStructure()
    {
        return structure;
    }

    public StructureFeature<C, ?> getStructureFeature()
    {
        return structureFeature;
    }

    public IStructurePieceType getPieceType()
    {
        return pieceType;
    }
}

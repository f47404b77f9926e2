// Working replacement for Structure Gel's GelTemplateStructurePiece: a piece placing the template
// it names, saved with that name, its position and its rotation.
package com.legacy.structure_gel.worldgen.structure;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.TemplateStructurePiece;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class GelTemplateStructurePiece extends TemplateStructurePiece {
    public ResourceLocation name;

    public GelTemplateStructurePiece(IStructurePieceType type, ResourceLocation name, int componentType)
    {
        super(type, componentType);
        this.name = name;
    }

    public GelTemplateStructurePiece(IStructurePieceType type, CompoundNBT nbt)
    {
        super(type, 0);
        this.name = new ResourceLocation(nbt.getString("Template"));
        this.field_186178_c = new BlockPos(nbt.getInt("TPX"), nbt.getInt("TPY"), nbt.getInt("TPZ"));
        this.field_186169_c = Rotation.valueOf(nbt.getString("Rot"));
    }

    /**
     * Loads the template, places it with the piece's settings and processors, and bounds the piece
     * by what it covers.
     */
    public void setupTemplate(TemplateManager templateManager)
    {
        template = templateManager.func_200219_b(name);
        PlacementSettings settings = createPlacementSettings(templateManager);
        addProcessors(templateManager, settings);
        boundingBox = template.getBoundingBox(settings, field_186178_c);
    }

    public PlacementSettings createPlacementSettings(TemplateManager templateManager)
    {
        return new PlacementSettings().func_186220_a(field_186169_c);
    }

    public void addProcessors(TemplateManager templateManager, PlacementSettings placementSettings)
    {
    }

    @Override
    protected void addAdditionalSaveData(CompoundNBT nbt)
    {
        nbt.putString("Template", name.toString());
        nbt.putInt("TPX", field_186178_c.x);
        nbt.putInt("TPY", field_186178_c.y);
        nbt.putInt("TPZ", field_186178_c.z);
        nbt.putString("Rot", field_186169_c.name());
    }

    @Override
    public String toString()
    {
        BlockPos size = template.func_186259_a();
        return name + " " + size.x + "x" + size.y + "x" + size.z + " at " + field_186178_c + " " + field_186169_c;
    }
}

// Stand-in for Minecraft's StructurePiece: one part of a start, saved with its piece type's id.
package net.minecraft.world.gen.feature.structure;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.MutableBoundingBox;

public abstract class StructurePiece {
    private final IStructurePieceType type;
    public Rotation field_186169_c = Rotation.NONE;
    public MutableBoundingBox boundingBox;

    protected StructurePiece(IStructurePieceType type, int componentType)
    {
        this.type = type;
    }

    /**
     * Saves the piece as a chunk does: the id its type is registered under, then the piece's own
     * data.
     */
    public CompoundNBT save()
    {
        // Saves no bounding box or orientation, unlike Minecraft.
        CompoundNBT nbt = new CompoundNBT();
        IStructurePieceType.REGISTRY.forEach((id, registered) -> {
            if (registered == type) {
                nbt.putString("id", id);
            }
        });
        addAdditionalSaveData(nbt);
        return nbt;
    }

    protected abstract void addAdditionalSaveData(CompoundNBT nbt);
}

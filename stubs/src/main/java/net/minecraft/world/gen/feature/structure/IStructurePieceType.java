// Stand-in for Minecraft's IStructurePieceType: loads a saved piece; the game's registry of them
// is kept here by id.
package net.minecraft.world.gen.feature.structure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.gen.feature.template.TemplateManager;

public interface IStructurePieceType {
    Map<String, IStructurePieceType> REGISTRY = new HashMap<>();

    StructurePiece load(TemplateManager templateManager, CompoundNBT nbt);

    static IStructurePieceType register(IStructurePieceType type, String id)
    {
        // The id is kept as given, where Minecraft lowercases it.
        REGISTRY.put(id, type);
        return type;
    }
}

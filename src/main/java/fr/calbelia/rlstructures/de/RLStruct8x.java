/*
 * Combines the chosen variant template with six stacked copies of the floor_grass_8 template,
 * every piece using the same rotation. The constructor passes config, generateNear00 and the
 * variant array straight to DESimpleStructure. assemble is where a variant and position become
 * pieces in the caller's list.
 */
package fr.calbelia.rlstructures.de;

import com.barion.dungeons_enhanced.world.structures.prefabs.DESimpleStructure;
import com.barion.dungeons_enhanced.world.structures.prefabs.utils.DEStructurePiece;
import com.legacy.structure_gel.util.ConfigTemplates;

import fr.calbelia.rlstructures.RLStructures;

import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class RLStruct8x extends DESimpleStructure {
    public RLStruct8x(ConfigTemplates.StructureConfig config, boolean generateNear00, DEStructurePiece[] deStructurePiece)
    {
        super(config, generateNear00, deStructurePiece);
    }

    /**
     * Looked up once through RLStructures.locate when the class is loaded.
     */
    private static final ResourceLocation GRASS_FLOOR = RLStructures.locate("floor_grass_8");

    @Override
    public void assemble(TemplateManager templateManager, DEStructurePiece variant, BlockPos pos, Rotation rotation, List<StructurePiece> pieces, int variantIndex)
    {
        // variant.Resource supplies the main template, which sits at pos itself.
        pieces.add(new Piece(templateManager, variant.Resource, pos, rotation));
        // Six floor pieces follow at func_177979_c offsets 1 to 6, so each sits one step further
        // from pos than the last.
        pieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(1), rotation));
        pieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(2), rotation));
        pieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(3), rotation));
        pieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(4), rotation));
        pieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(5), rotation));
        pieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(6), rotation));
    }
}

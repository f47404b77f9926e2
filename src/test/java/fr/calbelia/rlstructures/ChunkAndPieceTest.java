/*
 * Tests the per-chunk checks and piece persistence. It covers the ground and water check, the
 * probability roll, the pivot of a rotated piece, and saving pieces and loading them back through
 * their piece types.
 */
package fr.calbelia.rlstructures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.calbelia.rlstructures.multi_nbt.BigHouseOakStruct;
import fr.calbelia.rlstructures.one_nbt.VillagerShipStruct;

import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;

import org.junit.jupiter.api.Test;

class ChunkAndPieceTest extends ServerTestBase {
    @Test
    void terrainCheckRefusesWaterAndProbabilityZeroRefusesAll() throws Exception
    {
        configure("big_house_oak", "probability", 1.0);
        // Ground at 70 gives four starts around the origin and ground at 40 gives none, which the
        // test's name puts down to the water check.
        assertEquals(4, generate(RLStructuresInit.BigHouseOak, 70).size());
        assertEquals(0, generate(RLStructuresInit.BigHouseOak, 40).size());

        configure("big_house_oak", "probability", 0.0);
        // Probability 0 refuses every chunk, even on the ground that passed at 70.
        assertEquals(0, generate(RLStructuresInit.BigHouseOak, 70).size());
    }

    @Test
    void aRotatedPiecePivotsOnItsTemplatesHorizontalCentre()
    {
        // The template is 15 x 3 x 9, so the pivot is (7, 0, 4).
        StructurePiece piece = new VillagerShipStruct.Start.Piece(server.templateManager, new ResourceLocation("rltest", "odd"),
                new BlockPos(100, 64, 200), Rotation.CLOCKWISE_90);
        // Corner (0, 0) turns about the pivot to (11, -3) and corner (14, 8) to (3, 11). From
        // (100, 200) that gives x 103 to 111 and z 197 to 211, and the height of 3 gives y 64 to
        // 66.
        assertEquals("(103, 64, 197) to (111, 66, 211)", piece.boundingBox.toString());
    }

    @Test
    void savedPiecesLoadBackThroughTheirPieceType() throws Exception
    {
        // Probability 1 for every entry, so the roll never refuses a chunk.
        configure(null, "probability", 1.0);
        for (StructureStart<?> start : generate(RLStructuresInit.VillagerShip, 40)) {
            // Saved and reloaded piece lists must print the same, which needs each piece type's
            // NBT constructor to restore the template, position and rotation.
            assertEquals(start.field_75075_a.toString(), server.reload(start).toString());
        }
        StructureStart<?> towers = generate(RLStructuresInit.FourTower, 70).get(0);
        List<StructurePiece> reloaded = server.reload(towers);
        assertEquals(layout(towers.field_75075_a), layout(reloaded));
        // FourTower's pieces must come back from NBT as BigHouseOakStruct.Start.Piece instances,
        // with template and position unchanged.
        assertTrue(reloaded.stream().allMatch(piece -> piece instanceof BigHouseOakStruct.Start.Piece));
    }
}

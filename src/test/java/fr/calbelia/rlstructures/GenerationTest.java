/*
 * Pins down where each structure family puts its templates. It generates around the origin at a
 * fixed ground height and compares the start's pieces, as template path plus position, with a list
 * built by hand. Positions are counted from the start's chunk corner and the height under test.
 * Piece order matters, since layout keeps the start's order and assertEquals compares whole lists.
 */
package fr.calbelia.rlstructures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.legacy.structure_gel.registrars.StructureRegistrar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Each structure family's layout, from the chunk corner and the surface height.
 */
class GenerationTest extends ServerTestBase {
    /**
     * Runs after the base class has started the server, and sets every probability to 1 so the
     * roll never hides a layout.
     */
    @BeforeEach
    void everyChunkCheckPasses() throws Exception
    {
        configure(null, "probability", 1.0);
    }

    /**
     * The first start the structure generates around the origin.
     */
    private StructureStart<?> first(StructureRegistrar<?, ?> structure, int groundHeight)
    {
        List<StructureStart<?>> starts = generate(structure, groundHeight);
        // Fails with a message, not an index error, when no chunk starts the structure.
        assertFalse(starts.isEmpty(), "no start generated");
        return starts.get(0);
    }

    private static BlockPos corner(StructureStart<?> start, int y)
    {
        // Block coordinates of the chunk's lowest x and z corner; chunk (1, 2) gives (16, y, 32).
        return new BlockPos(start.chunkX * 16, y, start.chunkZ * 16);
    }

    @Test
    void bigHouseStacksItsHalvesOverSandFloorsAndSandstone()
    {
        StructureStart<?> start = first(RLStructuresInit.BigHouseDesert, 70);
        BlockPos corner = corner(start, 70);
        List<String> expected = new ArrayList<>();
        expected.add(piece("big_house/desert/big_house_1", corner));
        // The upper half sits 32 above the lower one.
        expected.add(piece("big_house/desert/big_house_2", corner.func_177981_b(32)));
        // Nine 32-wide floors fill the layers below the corner: sand at depths 1 to 8, then
        // sandstone at depth 9.
        for (int depth = 1; depth <= 8; depth++) {
            expected.add(piece("floor_sand_32", corner.func_177979_c(depth)));
        }
        expected.add(piece("floor_sandstone_32", corner.func_177979_c(9)));
        assertEquals(expected, layout(start.field_75075_a));
    }

    @Test
    void fourTowersStandOnAGridWithOneLoweredTower()
    {
        StructureStart<?> start = first(RLStructuresInit.FourTower, 70);
        BlockPos c = corner(start, 70);
        // Five lower towers on a grid of x 0, -9, -19 and z 0, -12 around the corner, with no
        // tower at (-9, 0, -12).
        List<BlockPos> lower = Arrays.asList(c, c.func_177982_a(-9, 0, 0), c.func_177982_a(0, 0, -12), c.func_177982_a(-19, 0, 0), c.func_177982_a(-19, 0, -12));
        BlockPos lowered = c.func_177982_a(-5, -3, -26);
        // Expected order for four_tower_1 to four_tower_11: the first three lower towers, then
        // their tops 32 up (corner, then z -12, then x -9), then the other two lower towers and
        // their tops. The lowered tower comes last, 3 down at (-5, -3, -26).
        List<BlockPos> towers = Arrays.asList(lower.get(0), lower.get(1), lower.get(2), c.func_177981_b(32), lower.get(2).func_177981_b(32),
                lower.get(1).func_177981_b(32), lower.get(3), lower.get(4), lower.get(3).func_177981_b(32), lower.get(4).func_177981_b(32), lowered);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < towers.size(); i++) {
            expected.add(piece("four_tower/four_tower_" + (i + 1), towers.get(i)));
        }
        // Floors come after every tower piece: eight grass floors under each lower tower, reaching
        // 8 below the corner height.
        for (BlockPos tower : lower) {
            for (int depth = 1; depth <= 8; depth++) {
                expected.add(piece("floor_grass_32", tower.func_177979_c(depth)));
            }
        }
        // The lowered tower starts 3 lower, so five floors reach the same bottom. With ground at
        // 70 it stands at 67 and its last floor at 62, as for the others.
        for (int depth = 1; depth <= 5; depth++) {
            expected.add(piece("floor_grass_32", lowered.func_177979_c(depth)));
        }
        assertEquals(expected, layout(start.field_75075_a));
    }

    @Test
    void seaDomeQuartersStandAtY52()
    {
        StructureStart<?> start = first(RLStructuresInit.SeaDome, 40);
        // The quarters are laid out from a point 12 back on x and z from the corner, at a fixed Y
        // of 52 whatever the ground (40 here).
        BlockPos origin = corner(start, 52).func_177982_a(-12, 0, -12);
        assertEquals(Arrays.asList(piece("sea_dome/sea_dome1", origin), piece("sea_dome/sea_dome2", origin.func_177982_a(0, 0, 16)),
                piece("sea_dome/sea_dome3", origin.func_177982_a(-18, 0, 16)), piece("sea_dome/sea_dome4", origin.func_177982_a(-18, 0, 0))),
                layout(start.field_75075_a));
    }

    @Test
    void pirateShipStandsAtY60And92()
    {
        StructureStart<?> start = first(RLStructuresInit.ShipPirate, 40);
        // Both halves use fixed heights, 60 and 92, which are 32 apart and ignore the ground
        // height of 40.
        assertEquals(Arrays.asList(piece("ship_pirate/ship_pirate_1", corner(start, 60)), piece("ship_pirate/ship_pirate_2", corner(start, 92))),
                layout(start.field_75075_a));
    }

    @Test
    void minerHouseIsSunkSixBelowTheSurface()
    {
        StructureStart<?> start = first(RLStructuresInit.MinerHouse, 75);
        // With ground at 75, the house's position is 69, six lower.
        assertEquals(Arrays.asList(piece("miner_house", corner(start, 69))), layout(start.field_75075_a));
    }

    @Test
    void villagerShipStandsOffTheCornerAtY59WithTheStartsRotation()
    {
        List<StructureStart<?>> starts = generate(RLStructuresInit.VillagerShip, 40);
        Set<Object> rotations = new HashSet<>();
        for (StructureStart<?> start : starts) {
            // Every start holds one ship piece at Y 59, 3 back on x and z from its corner.
            assertEquals(Arrays.asList(piece("ship_villager", corner(start, 59).func_177982_a(-3, 0, -3))), layout(start.field_75075_a));
            rotations.add(start.field_75075_a.get(0).field_186169_c);
        }
        // With ground at 40, four chunks start a ship. More than one rotation among them shows the
        // rotation varies from start to start.
        assertEquals(4, starts.size());
        assertTrue(rotations.size() > 1, "every ship turned the same way: " + rotations);
    }

    @Test
    void dungeonsEnhancedStructuresStandOnSixFloorsOfTheirSize()
    {
        // One structure each of the 8x, 16x and 32x types, in that order.
        List<StructureRegistrar<?, ?>> structures = Arrays.asList(RLStructuresInit.EasterTotem, RLStructuresInit.LapisHouse, RLStructuresInit.ZombieDungeon);
        List<String> keys = Arrays.asList("easter_totem", "lapis_house", "zombie_dungeon");
        for (int i = 0; i < structures.size(); i++) {
            StructureStart<?> start = first(structures.get(i), 70);
            BlockPos corner = corner(start, 70);
            List<String> expected = new ArrayList<>();
            expected.add(piece(keys.get(i), corner));
            for (int depth = 1; depth <= 6; depth++) {
                // 8 << i gives 8, 16 and 32, so each structure stands on six floors of its own
                // width, at depths 1 to 6.
                expected.add(piece("floor_grass_" + (8 << i), corner.func_177979_c(depth)));
            }
            assertEquals(expected, layout(start.field_75075_a));
            for (StructurePiece piece : start.field_75075_a) {
                // Every floor must share the template's rotation.
                assertEquals(start.field_75075_a.get(0).field_186169_c, piece.field_186169_c);
            }
        }
    }
}

/*
 * Checks which structures each vanilla biome receives when the test server loads it, under the
 * default config entries.
 */
package fr.calbelia.rlstructures;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class BiomeFilterTest extends ServerTestBase {
    /**
     * Structures expected only in water: plains must get none of them and ocean all of them.
     */
    private static final List<String> OCEAN = Arrays.asList("ship_pirate", "sea_dome", "villager_ship", "water_castle");

    @Test
    void landAndWaterBiomesGetTheirOwnStructures()
    {
        List<String> plains = received("minecraft:plains");
        assertTrue(plains.containsAll(Arrays.asList("big_house_oak", "four_tower")), plains.toString());
        // big_house_desert defaults to the #structure_gel:desert biome tag, and plains is not in
        // it.
        assertFalse(plains.contains("big_house_desert"));
        OCEAN.forEach(structure -> assertFalse(plains.contains(structure), structure));

        List<String> ocean = received("minecraft:ocean");
        assertTrue(ocean.containsAll(OCEAN), ocean.toString());
        assertFalse(ocean.contains("four_tower"));
    }

    @Test
    void tagsAndExclusionsLeaveOutShoresRiversAndOtherWoods()
    {
        // Under the default biome entries, beaches and mushroom fields get none of these land
        // structures.
        for (String biome : Arrays.asList("minecraft:beach", "minecraft:mushroom_fields")) {
            List<String> received = received(biome);
            for (String land : Arrays.asList("four_tower", "easter_totem", "lapis_house", "zombie_dungeon", "miner_house", "big_house_oak")) {
                assertFalse(received.contains(land), biome + " got " + land);
            }
        }
        // A river takes lapis_house but not village_camping, so their biome entries filter rivers
        // differently.
        List<String> river = received("minecraft:river");
        assertTrue(river.contains("lapis_house"));
        assertFalse(river.contains("village_camping"));
        // Taiga, snowy and mountain biomes get the spruce big house in place of the oak one.
        for (String biome : Arrays.asList("minecraft:taiga", "minecraft:snowy_tundra", "minecraft:mountains")) {
            List<String> received = received(biome);
            assertTrue(received.contains("big_house_spruce"), biome);
            assertFalse(received.contains("big_house_oak"), biome);
        }
    }
}

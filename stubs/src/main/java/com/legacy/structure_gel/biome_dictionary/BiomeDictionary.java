// Working replacement for Structure Gel's biome dictionary: the structure_gel tags the mod's
// configs name, each with the vanilla 1.16 biomes it covers.
package com.legacy.structure_gel.biome_dictionary;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class BiomeDictionary {
    private static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();

    static {
        tag("beach", "beach", "snowy_beach", "stone_shore");
        tag("river", "river", "frozen_river");
        tag("plains", "plains", "sunflower_plains");
        tag("forest", "forest", "flower_forest", "wooded_hills", "birch_forest", "birch_forest_hills", "tall_birch_forest", "tall_birch_hills",
                "dark_forest", "dark_forest_hills");
        tag("savanna", "savanna", "savanna_plateau", "shattered_savanna", "shattered_savanna_plateau");
        tag("desert", "desert", "desert_hills", "desert_lakes");
        tag("taiga", "taiga", "taiga_hills", "taiga_mountains", "giant_tree_taiga", "giant_tree_taiga_hills", "giant_spruce_taiga",
                "giant_spruce_taiga_hills");
        tag("snowy", "snowy_tundra", "snowy_mountains", "ice_spikes", "snowy_taiga", "snowy_taiga_hills", "snowy_taiga_mountains");
        tag("mountain", "mountains", "mountain_edge", "wooded_mountains", "gravelly_mountains", "modified_gravelly_mountains");
        tag("jungle", "jungle", "jungle_hills", "jungle_edge", "modified_jungle", "modified_jungle_edge", "bamboo_jungle", "bamboo_jungle_hills");
        tag("overworld", "ocean", "deep_ocean", "frozen_ocean", "deep_frozen_ocean", "cold_ocean", "deep_cold_ocean", "lukewarm_ocean",
                "deep_lukewarm_ocean", "warm_ocean", "deep_warm_ocean", "swamp", "swamp_hills", "mushroom_fields", "mushroom_field_shore",
                "badlands", "badlands_plateau", "wooded_badlands_plateau", "eroded_badlands", "modified_badlands_plateau",
                "modified_wooded_badlands_plateau");
        for (String tag : Arrays.asList("beach", "river", "plains", "forest", "savanna", "desert", "taiga", "snowy", "mountain", "jungle")) {
            get(new ResourceLocation("structure_gel", "overworld")).addAll(get(new ResourceLocation("structure_gel", tag)));
        }
    }

    private static void tag(String tag, String... biomes)
    {
        Set<ResourceLocation> ids = new HashSet<>();
        for (String biome : biomes) {
            ids.add(new ResourceLocation(biome));
        }
        TAGS.put(new ResourceLocation("structure_gel", tag), ids);
    }

    /**
     * The biomes of a tag; none for a tag it does not know.
     */
    public static Set<ResourceLocation> get(ResourceLocation tag)
    {
        return TAGS.getOrDefault(tag, Collections.emptySet());
    }
}

// Working replacement for Structure Gel's BiomeAccessHelper: adds a structure to a loading biome.
package com.legacy.structure_gel.access_helpers;

import com.legacy.structure_gel.worldgen.structure.GelConfigStructure;

import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;

public class BiomeAccessHelper {
    /**
     * Adds the structure when its config allows the biome.
     */
    public static void addStructureIfAllowed(BiomeLoadingEvent event, StructureFeature<?, ?> structure)
    {
        if (((GelConfigStructure<?>) structure.field_236268_b_).getConfig().isBiomeAllowed(event.getName())) {
            event.getStructures().add(structure);
        }
    }
}

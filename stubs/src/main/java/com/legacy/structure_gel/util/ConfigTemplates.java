// Working replacement for Structure Gel's ConfigTemplates: a structure's config entries.
package com.legacy.structure_gel.util;

import com.legacy.structure_gel.biome_dictionary.BiomeDictionary;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigTemplates {
    /**
     * Defines the entries key.spacing, key.probability, key.biomes, key.is_whitelist and
     * key.dimensions, and reads them through the spec.
     */
    public static class StructureConfig {
        private final ForgeConfigSpec.Builder builder;
        private final String key;
        private ForgeConfigSpec.ConfigValue<Integer> spacing;
        private ForgeConfigSpec.ConfigValue<Double> probability;
        private ForgeConfigSpec.ConfigValue<String> biomes;
        private ForgeConfigSpec.ConfigValue<Boolean> isWhitelist;
        private ForgeConfigSpec.ConfigValue<String> dimensions;

        public StructureConfig(ForgeConfigSpec.Builder builder, String key)
        {
            this.builder = builder;
            this.key = key;
        }

        public StructureConfig spacing(int spacing)
        {
            this.spacing = builder.define(key + ".spacing", spacing);
            return this;
        }

        public StructureConfig probability(double probability)
        {
            this.probability = builder.define(key + ".probability", probability);
            return this;
        }

        public StructureConfig biomes(boolean isWhitelist, String biomes)
        {
            this.biomes = builder.define(key + ".biomes", biomes);
            this.isWhitelist = builder.define(key + ".is_whitelist", isWhitelist);
            return this;
        }

        public StructureConfig validDimensions(String... dimensions)
        {
            this.dimensions = builder.define(key + ".dimensions", String.join(", ", dimensions));
            return this;
        }

        public int getSpacing()
        {
            return spacing.get();
        }

        public double getProbability()
        {
            return probability.get();
        }

        /**
         * Reads the biomes in order: "#ns:tag" stands for the tag's biomes and "!" removes what
         * follows it. A whitelist allows the biomes that result, a blacklist all others.
         */
        public boolean isBiomeAllowed(ResourceLocation biome)
        {
            Set<ResourceLocation> listed = new HashSet<>();
            for (String entry : biomes.get().split(",")) {
                entry = entry.trim();
                boolean remove = entry.startsWith("!");
                entry = remove ? entry.substring(1) : entry;
                Collection<ResourceLocation> named = entry.startsWith("#") ? BiomeDictionary.get(new ResourceLocation(entry.substring(1)))
                        : Collections.singleton(new ResourceLocation(entry));
                if (remove) {
                    listed.removeAll(named);
                }
                else {
                    listed.addAll(named);
                }
            }
            return listed.contains(biome) == isWhitelist.get();
        }

        public boolean isDimensionAllowed(ResourceLocation dimension)
        {
            for (String entry : dimensions.get().split(",")) {
                if (new ResourceLocation(entry.trim()).equals(dimension)) {
                    return true;
                }
            }
            return false;
        }
    }
}

// Working replacement for Structure Gel's GelConfigStructure: a structure run by its config entry.
package com.legacy.structure_gel.worldgen.structure;

import com.legacy.structure_gel.util.ConfigTemplates.StructureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;

public abstract class GelConfigStructure<C extends IFeatureConfig> extends Structure<C> {
    /**
     * The structure's own seed, which salts its placement; the game sets it from the registry
     * name.
     */
    public Integer seed;
    private final StructureConfig config;
    private boolean lakeProof;

    public GelConfigStructure(Codec<C> codec, StructureConfig config)
    {
        super(codec);
        this.config = config;
    }

    public StructureConfig getConfig()
    {
        return config;
    }

    public GelConfigStructure<C> setLakeProof(boolean lakeProof)
    {
        this.lakeProof = lakeProof;
        return this;
    }

    /**
     * Passes when a random seeded from the given seed, the chunk and the structure's seed draws
     * under the config's probability.
     */
    @Override
    protected boolean func_230363_a_(ChunkGenerator generator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, C config)
    {
        random.setLargeFeatureWithSalt(seed, chunkX, chunkZ, this.seed);
        return random.nextDouble() < this.config.getProbability();
    }
}

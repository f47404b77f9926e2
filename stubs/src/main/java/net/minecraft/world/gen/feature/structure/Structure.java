// Stand-in for Minecraft's Structure, with the registry name Forge gives it and the game's step
// that places a start in a chunk.
package net.minecraft.world.gen.feature.structure;

import com.mojang.serialization.Codec;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.template.TemplateManager;

public abstract class Structure<C extends IFeatureConfig> {
    private ResourceLocation registryName;

    public Structure(Codec<C> codec)
    {
    }

    public abstract IStartFactory<C> func_214557_a();

    protected boolean func_230363_a_(ChunkGenerator generator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, C config)
    {
        return true;
    }

    public StructureFeature<C, Structure<C>> func_236391_a_(C config)
    {
        return new StructureFeature<>(this, config);
    }

    /**
     * The chunk check, then the start factory builds the start and fills it; null when the check
     * refuses the chunk.
     */
    public StructureStart<C> generate(ChunkGenerator generator, TemplateManager templateManager, long seed, ChunkPos chunkPos, Biome biome, C config)
    {
        // In this stub the check runs on the given chunk with a fresh random and no biome
        // provider, and a refusal gives null. Minecraft first picks the chunk from the structure's
        // separation settings, and gives an empty start instead.
        if (!func_230363_a_(generator, null, seed, new SharedSeedRandom(), chunkPos.x, chunkPos.z, biome, chunkPos, config)) {
            return null;
        }
        StructureStart<C> start = func_214557_a().create(this, chunkPos.x, chunkPos.z, null, 0, seed);
        start.func_230364_a_(null, generator, templateManager, chunkPos.x, chunkPos.z, biome, config);
        return start;
    }

    public void setRegistryName(ResourceLocation registryName)
    {
        this.registryName = registryName;
    }

    public ResourceLocation getRegistryName()
    {
        return registryName;
    }

    public interface IStartFactory<C extends IFeatureConfig> {
        StructureStart<C> create(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed);
    }
}

// Stand-in for Minecraft's StructureStart: the pieces one start of a structure places.
package net.minecraft.world.gen.feature.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.template.TemplateManager;

/**
 * Unlike Minecraft's StructureStart, this stub drops the constructor's references argument and
 * keeps no reference count.
 */
public abstract class StructureStart<C extends IFeatureConfig> {
    private final Structure<C> structure;
    public final int chunkX;
    public final int chunkZ;
    public final List<StructurePiece> field_75075_a = new ArrayList<>();
    public final SharedSeedRandom field_214631_d = new SharedSeedRandom();
    public MutableBoundingBox boundingBox;

    public StructureStart(Structure<C> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed)
    {
        this.structure = structure;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.boundingBox = bounds;
        field_214631_d.setLargeFeatureWithSalt(seed, chunkX, chunkZ, 0);
    }

    public abstract void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templateManager, int chunkX, int chunkZ, Biome biome, C config);

    public void func_202500_a()
    {
        boundingBox = new MutableBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (StructurePiece piece : field_75075_a) {
            boundingBox.expand(piece.boundingBox);
        }
    }

    public Structure<C> getStructure()
    {
        return structure;
    }
}

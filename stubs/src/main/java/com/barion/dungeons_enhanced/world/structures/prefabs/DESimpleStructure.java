// Working replacement for Dungeons Enhanced's DESimpleStructure: one template, of variants picked by
// weight, set on the surface at a chunk's corner.
package com.barion.dungeons_enhanced.world.structures.prefabs;

import com.barion.dungeons_enhanced.world.structures.prefabs.utils.DEStructurePiece;
import com.legacy.structure_gel.util.ConfigTemplates.StructureConfig;
import com.legacy.structure_gel.worldgen.structure.GelConfigStructure;
import com.legacy.structure_gel.worldgen.structure.GelStructureStart;
import com.legacy.structure_gel.worldgen.structure.GelTemplateStructurePiece;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.provider.BiomeProvider;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class DESimpleStructure extends GelConfigStructure<NoFeatureConfig> {
    private static final IStructurePieceType PIECE_TYPE = IStructurePieceType.register(Piece::new, "dungeons_enhanced:simple_piece");
    private static final int NEAR_00_CHUNKS = 4;
    private final boolean generateNear00;
    private final DEStructurePiece[] variants;

    public DESimpleStructure(StructureConfig config, boolean generateNear00, DEStructurePiece... variants)
    {
        super(NoFeatureConfig.field_236558_a_, config);
        this.generateNear00 = generateNear00;
        this.variants = variants;
    }

    /**
     * Without generateNear00, no chunk within four chunks of the world's origin.
     */
    @Override
    protected boolean func_230363_a_(ChunkGenerator generator, BiomeProvider biomeProvider, long seed, SharedSeedRandom random, int chunkX, int chunkZ, Biome biome, ChunkPos chunkPos, NoFeatureConfig config)
    {
        if (!generateNear00 && Math.abs(chunkX) < NEAR_00_CHUNKS && Math.abs(chunkZ) < NEAR_00_CHUNKS) {
            return false;
        }
        return super.func_230363_a_(generator, biomeProvider, seed, random, chunkX, chunkZ, biome, chunkPos, config);
    }

    @Override
    public IStartFactory<NoFeatureConfig> func_214557_a()
    {
        return Start::new;
    }

    public void assemble(TemplateManager templateManager, DEStructurePiece variant, BlockPos pos, Rotation rotation, List<StructurePiece> pieces, int variantIndex)
    {
        pieces.add(new Piece(templateManager, variant.Resource, pos, rotation));
    }

    public static class Start extends GelStructureStart<NoFeatureConfig> {
        public Start(Structure<NoFeatureConfig> structure, int chunkX, int chunkZ, MutableBoundingBox bounds, int references, long seed)
        {
            super(structure, chunkX, chunkZ, bounds, references, seed);
        }

        /**
         * Picks a variant by weight and a rotation, and assembles it at the corner's surface plus
         * the variant's offset.
         */
        @Override
        public void func_230364_a_(DynamicRegistries registries, ChunkGenerator generator, TemplateManager templateManager, int chunkX, int chunkZ, Biome biome, NoFeatureConfig config)
        {
            DESimpleStructure structure = (DESimpleStructure) getStructure();
            int total = 0;
            for (DEStructurePiece variant : structure.variants) {
                total += variant.Weight;
            }
            int index = 0;
            for (int pick = field_214631_d.nextInt(total); pick >= structure.variants[index].Weight; index++) {
                pick -= structure.variants[index].Weight;
            }
            DEStructurePiece variant = structure.variants[index];
            int x = chunkX * 16;
            int z = chunkZ * 16;
            BlockPos pos = new BlockPos(x, generator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG), z);
            BlockPos offset = variant.Offset;
            structure.assemble(templateManager, variant, pos.func_177982_a(offset.x, offset.y, offset.z), Rotation.func_222466_a(field_214631_d), field_75075_a, index);
            func_202500_a();
        }
    }

    public static class Piece extends GelTemplateStructurePiece {
        public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation)
        {
            super(PIECE_TYPE, location, 0);
            this.field_186178_c = pos;
            this.field_186169_c = rotation;
            setupTemplate(templateManager);
        }

        public Piece(TemplateManager templateManager, CompoundNBT nbt)
        {
            super(PIECE_TYPE, nbt);
            setupTemplate(templateManager);
        }

        @Override
        protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random random, MutableBoundingBox bounds)
        {
        }
    }
}

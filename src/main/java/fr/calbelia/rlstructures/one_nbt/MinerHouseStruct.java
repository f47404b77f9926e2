/*
 * Generates a miner house from one template. The location check accepts a chunk only when the
 * parent config check passes and the terrain analyzer reports the chunk suitable for on-ground
 * placement. For each start, Start adds one Piece at the chunk's lowest X/Z corner, six blocks
 * below the world-generation surface height there, unrotated, and then recomputes its bounds.
 * Piece loads the miner_house template and sets its rotation pivot to the middle of the template's
 * horizontal footprint.
 */
package fr.calbelia.rlstructures.one_nbt;

import com.barion.dungeons_enhanced.world.gen.DETerrainAnalyzer;
import com.legacy.structure_gel.util.ConfigTemplates;
import com.legacy.structure_gel.worldgen.GelPlacementSettings;
import com.legacy.structure_gel.worldgen.structure.GelConfigStructure;
import com.legacy.structure_gel.worldgen.structure.GelStructureStart;
import com.legacy.structure_gel.worldgen.structure.GelTemplateStructurePiece;
import com.mojang.serialization.Codec;

import fr.calbelia.rlstructures.RLStructures;
import fr.calbelia.rlstructures.RLStructuresInit;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Mirror;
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
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class MinerHouseStruct extends GelConfigStructure<NoFeatureConfig>
{
    public MinerHouseStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config)
    {
        super(codec, config);
    }

    /**
     * The result is true only when both checks agree. The terrain analyzer is consulted only after
     * the parent check has already accepted the chunk.
     */
    @Override
    protected boolean func_230363_a_(ChunkGenerator chunkGen, BiomeProvider biomeProvider, long worldSeed, SharedSeedRandom sharedSeedRand, int chunkPosX, int chunkPosZ, Biome biomeIn, ChunkPos chunkPos, NoFeatureConfig config)
    {
        boolean canGenerate = super.func_230363_a_(chunkGen, biomeProvider, seed.intValue(), sharedSeedRand, chunkPosX, chunkPosZ, biomeIn, chunkPos, config); 
        if (canGenerate) 
        {    
            return DETerrainAnalyzer.isPositionSuitable(chunkPos, chunkGen, DETerrainAnalyzer.GenerationType.onGround, DETerrainAnalyzer.defaultSettings);
        }
        
        return false;
    }

    /**
     * Start::new is the factory the structure uses to create each start, so every start goes
     * through the six-argument Start constructor below.
     */
    public IStartFactory<NoFeatureConfig> func_214557_a()
    {
        return Start::new;
    }

    public static class Start extends GelStructureStart<NoFeatureConfig> 
    {
        /**
         * Resource location of the miner_house template that every Piece of this structure loads.
         */
        private final static ResourceLocation MinerHouse = RLStructures.locate("miner_house"); 
        public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed)
        {
            super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
        }

        /**
         * The chunk's lowest block coordinate is chunk times 16, and the height is read from the
         * world-generation surface heightmap at that corner. For example, chunkX 3 gives x 48, and
         * a surface height of 70 places the piece at y 64.
         */
        public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn)
        {
        	int x = chunkX * 16;
            int z = chunkZ * 16;
			int y = chunkGen.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			
            assemble(templateManagerIn, new BlockPos(x, y - 6, z), Rotation.NONE, field_75075_a, this.field_214631_d);
            // Recomputing the bounds only after assemble has added the piece lets the start's box
            // cover it.
            this.func_202500_a();
        }

        public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand)
        {
            // An offset of zero leaves the position exactly as the caller passed it.
            pos = pos.func_177982_a(0, 0, 0);
            structurePieces.add(new Piece(templateManager, MinerHouse, pos, rotation));
        }
        
        public static class Piece extends GelTemplateStructurePiece 
        {
        	
            /**
             * Position and rotation are assigned before setupTemplate runs, so they are already
             * set when the template is prepared.
             */
            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType)
            { 
               super(RLStructuresInit.MinerHouse.getPieceType(), location, componentType);
               this.field_186178_c = pos;
               this.field_186169_c = rotation;
               this.setupTemplate(templateManager);
            }

            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation)
            {
               // Uses component type 0.
               this(templateManager, location, pos, rotation, 0);
            }

            /**
             * Rebuilds a saved piece from NBT and then sets up the template again with the given
             * manager.
             */
            public Piece(TemplateManager templateManager, CompoundNBT nbtCompound)
            { 
               super(RLStructuresInit.MinerHouse.getPieceType(), nbtCompound); 
               this.setupTemplate(templateManager);   
            }
            
            
            public PlacementSettings createPlacementSettings(TemplateManager templateManager)
            {
            	// The template's size decides the pivot. Halving X and Z with integer division
            	// picks the footprint centre at height 0, so a 15 by 15 template pivots at (7, 0,
            	// 7).
            	BlockPos sizePos = templateManager.func_200219_b(name).func_186259_a();
            	BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);
                return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
            }
            
            /**
             * Any data-marker function found in the template is ignored, so nothing is placed for
             * it.
             */
            protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox box) {}

        }
    }
}

/*
 * Builds an oak big house from several templates as a config-driven structure. func_230363_a_ lets
 * a chunk through only if the parent check passes and DETerrainAnalyzer then finds the spot
 * suitable for on-ground generation. Its factory creates a Start, whose func_230364_a_ takes the
 * chunk's corner, reads the world-surface height there and calls assemble with that origin.
 * assemble adds two house templates and eight grass floor layers to the start's piece list, all
 * with one rotation. Each Piece sets up its template with placement settings built around the
 * template's horizontal half-size.
 */
package fr.calbelia.rlstructures.multi_nbt;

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

public class BigHouseOakStruct extends GelConfigStructure<NoFeatureConfig> {
	public BigHouseOakStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config) {
		super(codec, config);
		setLakeProof(true);
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGen, BiomeProvider biomeProvider, long worldSeed, SharedSeedRandom sharedSeedRand, int chunkPosX, int chunkPosZ, Biome biomeIn, ChunkPos chunkPos, NoFeatureConfig featureConfig) 
	{
		// this.seed.intValue() is handed to the parent instead of worldSeed, so the parent's
		// decision uses the structure's own seed field.
		boolean canGenerate = super.func_230363_a_(chunkGen, biomeProvider, this.seed.intValue(), sharedSeedRand, chunkPosX, chunkPosZ, biomeIn, chunkPos, featureConfig);
		if (canGenerate) {
			// Reached only when the parent accepted the chunk. The on-ground terrain test with
			// default settings then decides the result alone.
			return DETerrainAnalyzer.isPositionSuitable(chunkPos, chunkGen, DETerrainAnalyzer.GenerationType.onGround, DETerrainAnalyzer.defaultSettings);
	    }
		return false;
	}

	@Override
	public IStartFactory<NoFeatureConfig> func_214557_a() {
		// Each start for this structure is a fresh Start built through its six-argument
		// constructor.
		return Start::new;
	}

	public static class Start extends GelStructureStart<NoFeatureConfig> {

		/**
		 * Oak house templates are taken from big_house/oak, and the floor from the same
		 * floor_grass_32 path shared with the jungle and spruce variants.
		 */
		private static final ResourceLocation BigHouse1 = RLStructures.locate("big_house/oak/big_house_1");
		private static final ResourceLocation BigHouse2 = RLStructures.locate("big_house/oak/big_house_2");
		private static final ResourceLocation GRASS_FLOOR = RLStructures.locate("floor_grass_32");
		
		public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed) {
			super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn) {
			
			// Multiplying by 16 turns chunk coordinates into the corner block: chunkZ 5 gives z
			// 80, and chunkZ -1 gives z -16.
			int x = (chunkX * 16);
			int z = (chunkZ * 16);
			
			   // Surface height at the chunk's corner.
            int y = chunkGen.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);

            // Position should be the primary house position.
           assemble(templateManagerIn, new BlockPos(x , y , z ), Rotation.NONE, this.field_75075_a, this.field_214631_d);
		   
		   // Done after assemble so the recalculated bounds cover every added piece.
		   this.func_202500_a(); // recalculate the bounding box
		}

		/**
		 * One rotation is shared by all pieces; the rand argument is not used in this method.
		 */
		public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand) 
		{
		    pos = pos.func_177982_a(0, 0, 0);
			// Order of pieces: the first house at pos, the second at pos.func_177981_b(32), then
			// GRASS_FLOOR at pos.func_177979_c with offsets 1 to 8, giving ten entries.
			structurePieces.add(new Piece(templateManager, BigHouse1, pos, rotation));  
			structurePieces.add(new Piece(templateManager, BigHouse2, pos.func_177981_b(32), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(1), rotation));  
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(2), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(3), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(4), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(5), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(6), rotation));  
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(7), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(8), rotation));
		}

		/**
		 * The piece type comes from RLStructuresInit.BigHouseOak in both the building and the NBT
		 * constructors, so saved and fresh pieces match.
		 */
		public static class Piece extends GelTemplateStructurePiece {

			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType) {
				super(RLStructuresInit.BigHouseOak.getPieceType(), location, componentType);
				// Both fields are assigned before setupTemplate runs, so they already hold the
				// caller's values when the template is prepared.
				this.field_186178_c = pos;
				this.field_186169_c = rotation;
				this.setupTemplate(templateManager);
			}

			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation) {
				// Fixes componentType at 0, which is the value every assemble-built piece carries.
				this(templateManager, location, pos, rotation, 0);
			}

			/**
			 * Loads a piece back from a saved compound, then prepares its template again from
			 * templateManager without setting position or rotation here.
			 */
			public Piece(TemplateManager templateManager, CompoundNBT nbtCompound) {
				super(RLStructuresInit.BigHouseOak.getPieceType(), nbtCompound);
				this.setupTemplate(templateManager);
			}

			@Override
			public PlacementSettings createPlacementSettings(TemplateManager templateManager) {
				// The center comes from the template's size via integer halving of x and z with y
				// kept at 0; for example, size 24 by 17 gives (12, 0, 8).
				BlockPos sizePos = templateManager.func_200219_b(this.name).func_186259_a();
				BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);
				// Settings drop water, use Mirror.NONE and carry the piece's stored rotation along
				// with the half-size point.
				return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
			}

			/**
			 * Left empty, so calls routed to this hook place or change nothing.
			 */
			@Override
			protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox bounds) 
			{
			}
		}
	}
}

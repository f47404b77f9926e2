/*
 * Builds a spruce big house from several templates as a config-driven structure. A chunk qualifies
 * in func_230363_a_ only when the parent check passes and DETerrainAnalyzer approves the terrain
 * for on-ground placement. The factory from func_214557_a makes a Start, and its func_230364_a_
 * finds the surface height at the chunk's corner and passes that origin to assemble. assemble
 * fills the start's piece list with two house templates and eight grass floor layers under one
 * rotation. Each Piece prepares its template with placement settings built around the template's
 * horizontal half-size point.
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

public class BigHouseSpruceStruct extends GelConfigStructure<NoFeatureConfig> {
	public BigHouseSpruceStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config) {
		super(codec, config);
		setLakeProof(true);
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGen, BiomeProvider biomeProvider, long worldSeed, SharedSeedRandom sharedSeedRand, int chunkPosX, int chunkPosZ, Biome biomeIn, ChunkPos chunkPos, NoFeatureConfig featureConfig) 
	{
		// Rather than worldSeed, the parent check is given this.seed.intValue(), tying its outcome
		// to the structure's own seed field.
		boolean canGenerate = super.func_230363_a_(chunkGen, biomeProvider, this.seed.intValue(), sharedSeedRand, chunkPosX, chunkPosZ, biomeIn, chunkPos, featureConfig);
		if (canGenerate) {
			// The terrain check, using onGround and DETerrainAnalyzer.defaultSettings, only runs
			// once the parent has said yes, and its answer is returned as is.
			return DETerrainAnalyzer.isPositionSuitable(chunkPos, chunkGen, DETerrainAnalyzer.GenerationType.onGround, DETerrainAnalyzer.defaultSettings);
	    }
		return false;
	}

	@Override
	public IStartFactory<NoFeatureConfig> func_214557_a() {
		// A constructor reference, so each generated start becomes a new Start instance.
		return Start::new;
	}

	public static class Start extends GelStructureStart<NoFeatureConfig> {

		/**
		 * Spruce house templates live under big_house/spruce, while the floor path floor_grass_32
		 * is the one all three big house variants share.
		 */
		private static final ResourceLocation BigHouse1 = RLStructures.locate("big_house/spruce/big_house_1");
		private static final ResourceLocation BigHouse2 = RLStructures.locate("big_house/spruce/big_house_2");
		private static final ResourceLocation GRASS_FLOOR = RLStructures.locate("floor_grass_32");
		
		public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed) {
			super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn) {
			
			// Chunk coordinates times 16 give the corner block, so chunkX 10 gives x 160 and
			// chunkX -3 gives x -48.
			int x = (chunkX * 16);
			int z = (chunkZ * 16);
			
			   // Surface height at the chunk's corner.
            int y = chunkGen.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);

            // Position should be the primary house position.
            assemble(templateManagerIn, new BlockPos(x , y , z ), Rotation.NONE, this.field_75075_a, this.field_214631_d);
           
            // Placed after assemble, so the bounds are rebuilt from the full set of ten pieces.
            this.func_202500_a(); // recalculate the bounding box
		}

		/**
		 * All pieces share the given rotation; rand is passed in but never read here.
		 */
		public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand) 
		{
		    pos = pos.func_177982_a(0, 0, 0);
			// The first house goes at pos and the second at pos.func_177981_b(32). Then come eight
			// GRASS_FLOOR pieces at pos.func_177979_c(1) through (8), making ten entries in this
			// order.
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
		 * Both the building and NBT constructors use RLStructuresInit.BigHouseSpruce's piece type,
		 * so a reloaded piece carries the same type as a fresh one.
		 */
		public static class Piece extends GelTemplateStructurePiece {

			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType) {
				super(RLStructuresInit.BigHouseSpruce.getPieceType(), location, componentType);
				// Assigned ahead of setupTemplate so position and rotation are already in place
				// when the template is set up.
				this.field_186178_c = pos;
				this.field_186169_c = rotation;
				this.setupTemplate(templateManager);
			}

			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation) {
				// Delegates with componentType 0, the value used for every piece that assemble
				// creates.
				this(templateManager, location, pos, rotation, 0);
			}

			/**
			 * Restores a piece from saved NBT and prepares its template again; position and
			 * rotation are not set in this constructor.
			 */
			public Piece(TemplateManager templateManager, CompoundNBT nbtCompound) {
				super(RLStructuresInit.BigHouseSpruce.getPieceType(), nbtCompound);
				this.setupTemplate(templateManager);
			}

			@Override
			public PlacementSettings createPlacementSettings(TemplateManager templateManager) {
				// Reads the named template's size and halves x and z with integer division,
				// keeping y at 0: size 32 by 20 gives (16, 0, 10), and 15 would give 7.
				BlockPos sizePos = templateManager.func_200219_b(this.name).func_186259_a();
				BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);
				// Water is not maintained and mirroring is off; the piece's stored rotation is
				// applied together with the half-size point given to func_207665_a.
				return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
			}

			/**
			 * An empty body, so anything dispatched to this hook leaves the world unchanged.
			 */
			@Override
			protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox bounds) 
			{
			}
		}
	}
}

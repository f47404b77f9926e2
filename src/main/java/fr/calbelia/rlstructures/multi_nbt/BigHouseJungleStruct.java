/*
 * Builds a jungle big house from several templates as a config-driven structure. func_230363_a_
 * accepts a chunk only when both the parent check and DETerrainAnalyzer's on-ground test pass.
 * Once accepted, the factory from func_214557_a creates a Start. Its func_230364_a_ reads the
 * surface height at the chunk's corner and hands that origin to assemble. assemble appends ten
 * Piece objects: two house templates and eight grass floor layers, all sharing one rotation. Each
 * Piece prepares its template through setupTemplate, using placement settings built around the
 * template's horizontal half-size point.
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

public class BigHouseJungleStruct extends GelConfigStructure<NoFeatureConfig> {

	public BigHouseJungleStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config) {
		super(codec, config);
		setLakeProof(true);
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGen, BiomeProvider biomeProvider, long worldSeed, SharedSeedRandom sharedSeedRand, int chunkPosX, int chunkPosZ, Biome biomeIn, ChunkPos chunkPos, NoFeatureConfig featureConfig) 
	{
		// The parent check receives this.seed.intValue() in place of the worldSeed parameter, so
		// its answer rests on the structure's own seed field.
		boolean canGenerate = super.func_230363_a_(chunkGen, biomeProvider, this.seed.intValue(), sharedSeedRand, chunkPosX, chunkPosZ, biomeIn, chunkPos, featureConfig);
		if (canGenerate) {
			// Terrain analysis runs only for chunks the parent already accepted. Its result, using
			// the onGround type and DETerrainAnalyzer.defaultSettings, becomes the final answer.
			return DETerrainAnalyzer.isPositionSuitable(chunkPos, chunkGen, DETerrainAnalyzer.GenerationType.onGround, DETerrainAnalyzer.defaultSettings);
	    }
		return false;
	}

	@Override
	public IStartFactory<NoFeatureConfig> func_214557_a() {
		// Start's constructor matches the factory's signature, so every start of this structure is
		// a new Start.
		return Start::new;
	}

	public static class Start extends GelStructureStart<NoFeatureConfig> {

		/**
		 * Both house templates sit under big_house/jungle, while GRASS_FLOOR names the same
		 * floor_grass_32 path that the oak and spruce structures use.
		 */
		private static final ResourceLocation BigHouse1 = RLStructures.locate("big_house/jungle/big_house_1");
		private static final ResourceLocation BigHouse2 = RLStructures.locate("big_house/jungle/big_house_2");
		private static final ResourceLocation GRASS_FLOOR = RLStructures.locate("floor_grass_32");
		
		public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed) {
			super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn) {
			
			// Block coordinates of the chunk's minimum corner: chunkX 3 gives x 48, and chunkX -2
			// gives x -32.
			int x = (chunkX * 16);
			int z = (chunkZ * 16);
			
			   // Surface height at the chunk's corner.
            int y = chunkGen.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);

            // Position should be the primary house position.
            assemble(templateManagerIn, new BlockPos(x , y , z ), Rotation.NONE, this.field_75075_a, this.field_214631_d);

			// Runs only after assemble has filled the piece list, so the start's bounds take in
			// all ten pieces.
			this.func_202500_a(); // recalculate the bounding box
		}

		/**
		 * Every piece gets the same rotation, and rand is accepted but not read here.
		 */
		public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand) 
		{
		    pos = pos.func_177982_a(0, 0, 0);
			// The first house goes at the origin itself and the second at pos.func_177981_b(32).
			// Eight GRASS_FLOOR copies follow at pos.func_177979_c(1) through (8), one per offset,
			// so the list ends with ten pieces in this order.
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
		 * Both the building constructor and the NBT constructor take the piece type from
		 * RLStructuresInit.BigHouseJungle, so newly built and reloaded pieces share one type.
		 */
		public static class Piece extends GelTemplateStructurePiece 
		{
			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType) 
			{
				super(RLStructuresInit.BigHouseJungle.getPieceType(), location, componentType);
				// Position and rotation are stored before setupTemplate is called, so both are set
				// by the time the template is prepared.
				this.field_186178_c = pos;
				this.field_186169_c = rotation;
				this.setupTemplate(templateManager);
			}

			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation) {
				// Pieces built through this overload, which includes all of those from assemble,
				// get componentType 0.
				this(templateManager, location, pos, rotation, 0);
			}

			/**
			 * Rebuilds a piece from saved NBT; no position or rotation is assigned here, and only
			 * the template is set up again from templateManager.
			 */
			public Piece(TemplateManager templateManager, CompoundNBT nbtCompound) {
				super(RLStructuresInit.BigHouseJungle.getPieceType(), nbtCompound);
				this.setupTemplate(templateManager);
			}

			@Override
			public PlacementSettings createPlacementSettings(TemplateManager templateManager) {
				// Looks up the template by this.name and halves its two horizontal sizes with
				// integer division: a 32 by 32 size gives (16, 0, 16), and an odd 31 gives 15.
				BlockPos sizePos = templateManager.func_200219_b(this.name).func_186259_a();
				BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);
				// Water is not kept and no mirroring is applied; the stored rotation goes in
				// together with the half-size point passed to func_207665_a.
				return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
			}

			/**
			 * Empty override, so any call routed here changes nothing for these pieces.
			 */
			@Override
			protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox bounds) 
			{
			}
		}
	}
}

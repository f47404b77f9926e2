/*
 * Generates the two big_house/acacia templates over eight layers of the floor_grass_32 template. A
 * chunk qualifies only if it passes both the inherited placement check and a terrain test. The
 * outer class decides which chunks qualify and hands out Start through its factory. Start reads
 * the surface height at the chunk's corner and calls assemble, which appends the pieces. Every
 * piece is a Piece that centres its template horizontally and applies the shared rotation.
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

public class BigHouseAcaciaStruct extends GelConfigStructure<NoFeatureConfig>
{

	public BigHouseAcaciaStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config)
	{
		super(codec, config);
		// Set in the constructor, so it holds for every placement of this structure.
		setLakeProof(true);
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGen, BiomeProvider biomeProvider, long worldSeed, SharedSeedRandom sharedSeedRand, int chunkPosX, int chunkPosZ, Biome biomeIn, ChunkPos chunkPos, NoFeatureConfig config)
	{
		// The inherited check receives this.seed.intValue() in place of the worldSeed argument.
		// DETerrainAnalyzer runs only when that check passes, using the onGround type and default
		// settings.
		boolean canGenerate = super.func_230363_a_(chunkGen, biomeProvider, this.seed.intValue(), sharedSeedRand, chunkPosX, chunkPosZ, biomeIn, chunkPos, config);
		if (canGenerate) return DETerrainAnalyzer.isPositionSuitable(chunkPos, chunkGen, DETerrainAnalyzer.GenerationType.onGround, DETerrainAnalyzer.defaultSettings);
		else return false;
	}

	@Override
	public Structure.IStartFactory<NoFeatureConfig> func_214557_a()
	{
		// Hands back Start's constructor, so each start created for this structure is a Start.
		return Start::new;
	}

	public static class Start extends GelStructureStart<NoFeatureConfig>
	{
		private static final ResourceLocation BigHouse1 = RLStructures.locate("big_house/acacia/big_house_1");
		private static final ResourceLocation BigHouse2 = RLStructures.locate("big_house/acacia/big_house_2");
		private static final ResourceLocation GRASS_FLOOR = RLStructures.locate("floor_grass_32");

		public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed)
		{
			super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn)
		{
			// Multiplying by 16 turns chunk coordinates into the chunk's corner block: chunkX 3
			// gives x 48, chunkX -2 gives x -32.
			int x = chunkX * 16;
			int z = chunkZ * 16;
			// The height is taken from the WORLD_SURFACE_WG heightmap at the chunk's corner.
			int y = chunkGen.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);


			// Rotation is fixed to NONE. field_75075_a is the List<StructurePiece> that assemble
			// fills, and field_214631_d goes in as its Random.
			assemble(templateManagerIn, new BlockPos(x, y, z), Rotation.NONE, field_75075_a, field_214631_d);
			// Runs only after assemble has added all ten pieces.
			func_202500_a();
		}

		public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand)
		{
			pos = pos.func_177982_a(0, 0, 0);

			structurePieces.add(new Piece(templateManager, BigHouse1, pos, rotation));
			// The second house template is anchored 32 units from pos through func_177981_b and
			// shares the first one's rotation.
			structurePieces.add(new Piece(templateManager, BigHouse2, pos.func_177981_b(32), rotation));

			// Eight grass floor layers follow, at func_177979_c offsets 1 through 8.
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(1), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(2), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(3), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(4), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(5), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(6), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(7), rotation));
			structurePieces.add(new Piece(templateManager, GRASS_FLOOR, pos.func_177979_c(8), rotation));
		}

		public static class Piece extends GelTemplateStructurePiece
		{
			/**
			 * The anchor and rotation are stored before setupTemplate runs.
			 * createPlacementSettings later reads the rotation back from field_186169_c.
			 */
			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType)
			{
				super(RLStructuresInit.BigHouseAcacia.getPieceType(), location, componentType);
				this.field_186178_c = pos;
				this.field_186169_c = rotation;

				this.setupTemplate(templateManager);
			}

			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation)
			{
				// componentType defaults to 0, which is what assemble uses for every piece.
				this(templateManager, location, pos, rotation, 0);
			}

			/**
			 * Rebuilds a piece from a CompoundNBT under the same BigHouseAcacia piece type, then
			 * sets up its template.
			 */
			public Piece(TemplateManager templateManager, CompoundNBT nbtCompound)
			{
				super(RLStructuresInit.BigHouseAcacia.getPieceType(), nbtCompound);
				this.setupTemplate(templateManager);
			}

			@Override
			public PlacementSettings createPlacementSettings(TemplateManager templateManager)
			{
				BlockPos sizePos = templateManager.func_200219_b(name).func_186259_a();
				// x and z are halved with integer division and y is 0: a 32 by 32 template gives
				// (16, 0, 16), and an odd width of 15 gives 7.
				BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);
				// Water keeping is off. The stored rotation, Mirror.NONE and the centre are
				// chained onto the settings.
				return new GelPlacementSettings().setMaintainWater(false).func_186220_a(field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
			}

			/**
			 * The empty body replaces the parent's handling of this call, so nothing happens for
			 * any name or position passed in.
			 */
			@Override
			protected void func_186175_a(String name, BlockPos pos, IServerWorld world,
					Random random, MutableBoundingBox bounds)
			{

			}
		}
	}
}

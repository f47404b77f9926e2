/*
 * Generates a large house structure in Minecraft worlds from saved templates. Chunk selection
 * first defers to the parent structure's check and then to a terrain analyzer that requires
 * suitable ground. The start factory builds a Start, which reads the surface height at the chunk's
 * corner and assembles two stacked house templates with eight grass floor layers beneath them.
 * Each Piece loads its template and rotates it about the centre of its footprint, both when first
 * created and when restored from saved NBT data.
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

public class BigHouseStruct extends GelConfigStructure<NoFeatureConfig>
{
	/**
	 * Holds the type string passed to the constructor.
	 */
	private String variantsType;

	public BigHouseStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config, String type)
	{
		super(codec, config);
		this.variantsType = type;
		// Lake-proofing is enabled for every instance.
		this.setLakeProof(true);
	}

	@Override
	protected boolean func_230363_a_(ChunkGenerator chunkGen, BiomeProvider biomeProvider, long worldSeed, SharedSeedRandom sharedSeedRand, int chunkPosX, int chunkPosZ, Biome biomeIn, ChunkPos chunkPos, NoFeatureConfig config)
	{
		// The parent placement check runs first, and the terrain test below is reached only if it
		// passes.
		boolean canGenerate = super.func_230363_a_(chunkGen, biomeProvider, this.seed.intValue(), sharedSeedRand, chunkPosX, chunkPosZ, biomeIn, chunkPos, config);
		if (!canGenerate)
			return false;

		// Only place where the terrain is flat enough
		return DETerrainAnalyzer.isPositionSuitable(chunkPos, chunkGen, DETerrainAnalyzer.GenerationType.onGround, DETerrainAnalyzer.defaultSettings);
	}

	@Override
	public IStartFactory<NoFeatureConfig> func_214557_a() {
		// The structure uses this constructor reference to create its start object.
		return Start::new;
	}

	public static class Start extends GelStructureStart<NoFeatureConfig>
	{
		/**
		 * Template locations for the lower and upper halves of the house and for one grass layer.
		 */
		private static final ResourceLocation BigHouse1 = RLStructures.locate("big_house/big_house_1");
		private static final ResourceLocation BigHouse2 = RLStructures.locate("big_house/big_house_2");
		private static final ResourceLocation GRASS_FLOOR = RLStructures.locate("floor_grass_32");

		public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed)
		{
			super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
		}

		@Override
		public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn)
		{
			// Chunk coordinates become block coordinates at the chunk's corner, so chunkX 3 gives
			// x 48.
			int x = (chunkX * 16);
			int z = (chunkZ * 16);
			
			// The height comes from the world-generation surface heightmap at that corner column.
			int y = chunkGen.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);
			// Pieces go into the start's own piece list with no rotation, and the start's random
			// is passed along.
			BigHouseStruct.Start.assemble(templateManagerIn, new BlockPos(x, y, z), Rotation.NONE, this.field_75075_a, this.field_214631_d);
			this.func_202500_a();
		}

		public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand)
		{
			pos = pos.func_177982_a(0, 0, 0);

			// The house is split into two stacked templates, with grass layers filled in underneath
			structurePieces.add(new Piece(templateManager, BigHouse1, pos, rotation));
			// The upper template sits 32 blocks above the lower one, so a base at y 70 puts it at
			// y 102.
			structurePieces.add(new Piece(templateManager, BigHouse2, pos.func_177981_b(32), rotation));	
			// Grass layers fill the eight levels directly below the base, so a base at y 70 gives
			// layers from y 69 down to y 62.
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
			 * Every piece registers the BigHouseOak piece type, whichever template it loads.
			 */
			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType)
			{
				super(RLStructuresInit.BigHouseOak.getPieceType(), location, componentType);
				// Position and rotation are assigned before setupTemplate is called.
				this.field_186178_c = pos;
				this.field_186169_c = rotation;
				this.setupTemplate(templateManager);
			}

			public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation)
			{
				// Pieces created without a component type use 0.
				this(templateManager, location, pos, rotation, 0);
			}

			/**
			 * Rebuilds a piece from saved NBT, where the parent constructor restores its stored
			 * state before the template is set up again.
			 */
			public Piece(TemplateManager templateManager, CompoundNBT nbtCompound)
			{
				super(RLStructuresInit.BigHouseOak.getPieceType(), nbtCompound);
				this.setupTemplate(templateManager);
			}

			@Override
			public PlacementSettings createPlacementSettings(TemplateManager templateManager)
			{
				BlockPos sizePos = templateManager.func_200219_b(this.name).func_186259_a();
				// The pivot is half the template's x and z size at y 0, using integer division, so
				// a 31-wide template pivots at 15.
				BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);

				// The template is rotated about that pivot with no mirroring, and water is not
				// kept.
				return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
			}

			@Override
			protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox boundingBox)
			{}
		}
	}

}

/*
 * Builds a surface structure from eleven tower templates plus stacks of a grass-floor template.
 * The chunk check first runs Structure Gel's configured test and then asks DETerrainAnalyzer
 * whether the chunk suits on-ground placement. When a start is created, its piece builder reads
 * the surface height at the chunk's corner column. assemble then adds every piece at a fixed
 * offset from that anchor, all with no rotation. Each Piece pivots its template on the horizontal
 * centre of the template's size and does nothing for data markers.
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

@SuppressWarnings("deprecation")
public class FourTowerStruct extends GelConfigStructure<NoFeatureConfig>
{

    /**
     * Hands the codec and configuration to GelConfigStructure, then turns on Structure Gel's
     * lake-proof setting for this structure.
     */
    public FourTowerStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config)
    {
        super(codec, config);
        this.setLakeProof(true);
    }

    /**
     * Decides whether a structure may start in this chunk. The parent's configured result comes
     * first, and the terrain analyzer is consulted only when that result is true, so terrain is
     * sampled only for chunks the configuration accepts.
     */
    @Override
    protected boolean func_230363_a_(ChunkGenerator chunkGen, BiomeProvider biomeProvider, long worldSeed, SharedSeedRandom sharedSeedRand, int chunkPosX, int chunkPosZ, Biome biomeIn, ChunkPos chunkPos, NoFeatureConfig config) {
        boolean canGenerate = super.func_230363_a_(chunkGen, biomeProvider, this.seed.intValue(), sharedSeedRand, chunkPosX, chunkPosZ, biomeIn, chunkPos, config);

        // Asks the analyzer about this chunk using the on-ground generation type and its default
        // settings; its answer becomes the final result.
        if (canGenerate) return DETerrainAnalyzer.isPositionSuitable(chunkPos, chunkGen, DETerrainAnalyzer.GenerationType.onGround, DETerrainAnalyzer.defaultSettings);

        return false;
    }


    /**
     * Supplies the factory that builds a Start for an accepted chunk; Start::new matches the
     * factory's constructor arguments.
     */
    @Override
    public IStartFactory<NoFeatureConfig> func_214557_a()
    {
        return Start::new;
    }

    /**
     * Holds the template locations and lays out all pieces for one structure instance, adding them
     * to the inherited piece list.
     */
    public static class Start extends GelStructureStart<NoFeatureConfig>
    {
        /**
         * Template names under the mod's namespace. FT1 to FT10 form the tower grid, and FT11 is
         * the piece placed apart, 26 blocks north.
         */
        private static final ResourceLocation FT1 = RLStructures.locate("four_tower/four_tower_1");

        private static final ResourceLocation FT2 = RLStructures.locate("four_tower/four_tower_2");
        private static final ResourceLocation FT3 = RLStructures.locate("four_tower/four_tower_3");
        private static final ResourceLocation FT4 = RLStructures.locate("four_tower/four_tower_4");
        private static final ResourceLocation FT5 = RLStructures.locate("four_tower/four_tower_5");
        private static final ResourceLocation FT6 = RLStructures.locate("four_tower/four_tower_6");
        private static final ResourceLocation FT7 = RLStructures.locate("four_tower/four_tower_7");
        private static final ResourceLocation FT8 = RLStructures.locate("four_tower/four_tower_8");
        private static final ResourceLocation FT9 = RLStructures.locate("four_tower/four_tower_9");
        private static final ResourceLocation FT10 = RLStructures.locate("four_tower/four_tower_10");
        private static final ResourceLocation FT11 = RLStructures.locate("four_tower/four_tower_11");
        
        /**
         * Floor template stacked under each lower-layer tower column and under FT11.
         */
        private static final ResourceLocation GRASS_FLOOR = RLStructures.locate("floor_grass_32");


        /**
         * Forwards the arguments unchanged; pieces are added later, by the piece-building
         * override.
         */
        public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed)
        {
            super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
        }

        /**
         * Builds the pieces for the chunk at chunkX, chunkZ. Example: chunk (5, -2) gives the
         * corner column x = 80, z = -32, and that column's world-surface height becomes y, the
         * anchor for every piece.
         */
        @Override
        public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn) {
            // Turns chunk pos into world pos
            int x = chunkX * 16;
            int z = chunkZ * 16;
            // The towers sit on the terrain surface at the corner column.
            int y = chunkGen.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG);

            // Pieces go into the inherited component list, and the start's own random is passed
            // along.
            assemble(templateManagerIn, new BlockPos(x, y, z), Rotation.NONE, this.field_75075_a, this.field_214631_d);
            // Recomputes the start's bounding box from the pieces just added. It has to follow
            // assemble, or the box would not cover them.
            this.func_202500_a();
        }


        /**
         * Places all pieces relative to pos with one shared rotation. Offsets use west for minus
         * x, north for minus z and up or down for y. Towers sit at x offsets 0, -9 and -19 and z
         * offsets 0 and -12, on two layers, the second 32 blocks higher. Offsets are fixed and do
         * not change with rotation. Example: from anchor (80, 70, -32), FT10 lands at (61, 102,
         * -44).
         */
        public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand)
        {
            // A zero offset, so the anchor stays where the caller put it.
            pos = pos.func_177982_a(0, 0, 0);

            // FT1 is the lower-layer piece at the anchor itself.
            structurePieces.add(new Piece(templateManager, FT1, pos, rotation));
            
            // Lower layer at y offset 0: FT2 nine blocks west, FT3 twelve blocks north.
            structurePieces.add(new Piece(templateManager, FT2, pos.func_177985_f(9), rotation));
            structurePieces.add(new Piece(templateManager, FT3, pos.func_177964_d(12), rotation));
            // Upper layer, 32 above: FT4 over FT1 and FT5 over FT3.
            structurePieces.add(new Piece(templateManager, FT4,pos.func_177981_b(32), rotation));
            structurePieces.add(new Piece(templateManager, FT5,pos.func_177964_d(12).func_177981_b(32), rotation));

            // FT6 sits over FT2. FT7 and FT8 start the column 19 west, on the lower layer at z
            // offsets 0 and -12.
            structurePieces.add(new Piece(templateManager, FT6,pos.func_177985_f(9).func_177981_b(32), rotation));
            structurePieces.add(new Piece(templateManager, FT7, pos.func_177985_f(19), rotation));
            structurePieces.add(new Piece(templateManager, FT8,pos.func_177964_d(12).func_177985_f(19), rotation));
            // FT9 and FT10 cap that column 32 blocks higher.
            structurePieces.add(new Piece(templateManager, FT9,pos.func_177985_f(19).func_177981_b(32), rotation));
            structurePieces.add(new Piece(templateManager, FT10, pos.func_177964_d(12).func_177985_f(19).func_177981_b(32), rotation));
            
            // FT11 stands apart: 26 north, 5 west and 3 down. From anchor (80, 70, -32) it lands
            // at (75, 67, -58).
            structurePieces.add(new Piece(templateManager, FT11,pos.func_177964_d(26).func_177979_c(3).func_177985_f(5), rotation));
            
            // Eight floor copies, one at each y from 1 to 8 below the anchor, under FT1; each
            // later group of eight does the same under another lower-layer tower position.
            structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(1), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(2), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(3), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(4), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(6), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(7), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177979_c(8), rotation));
            
        	// Floor stack under FT2, nine blocks west.
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(1), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(2), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(3), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(4), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(6), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(7), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(9).func_177979_c(8), rotation));

        	// Floor stack under FT3, twelve blocks north.
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(1), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(2), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(3), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(4), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(6), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(7), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177979_c(8), rotation));
        	
        	// Floor stack under FT7, nineteen blocks west.
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(1), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(2), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(3), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(4), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(6), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(7), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177985_f(19).func_177979_c(8), rotation));

        	// Floor stack under FT8, twelve north and nineteen west.
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(1), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(2), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(3), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(4), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(6), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(7), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(12).func_177985_f(19).func_177979_c(8), rotation));
        	
        	// Under FT11 the stack starts at 4 down, one below that piece's base at 3 down, and
        	// ends at 8 down like the other stacks.
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(26).func_177979_c(4).func_177985_f(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(26).func_177979_c(5).func_177985_f(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(26).func_177979_c(6).func_177985_f(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(26).func_177979_c(7).func_177985_f(5), rotation));
        	structurePieces.add(new Piece(templateManager, GRASS_FLOOR,pos.func_177964_d(26).func_177979_c(8).func_177985_f(5), rotation));
        }


        /**
         * One placed template. Both the new-piece and the saved-data constructors take the piece
         * type from RLStructuresInit.BigHouseOak.
         */
        public static class Piece extends GelTemplateStructurePiece
        {
            /**
             * Creates a new piece. The template position and rotation fields are assigned first,
             * so they are already set when setupTemplate runs.
             */
            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType)
            {
                super(RLStructuresInit.BigHouseOak.getPieceType(), location, componentType);
                this.field_186178_c = pos;
                this.field_186169_c = rotation;
                this.setupTemplate(templateManager);
            }

            /**
             * Shortcut with component type 0, used by assemble for every piece.
             */
            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation)
            {
                this(templateManager, location, pos, rotation, 0);
            }

            /**
             * Rebuilds a piece from saved NBT: the parent takes the compound, then setupTemplate
             * runs again for the restored piece.
             */
            public Piece(TemplateManager templateManager, CompoundNBT nbtCompound)
            {
                super(RLStructuresInit.BigHouseOak.getPieceType(), nbtCompound);
                this.setupTemplate(templateManager);
            }

            /**
             * Looks up the template by the piece's name and pivots it on its horizontal centre at
             * floor level, using integer halves of its size. A size of 25 x 40 x 18 gives the
             * pivot (12, 0, 9). Mirroring is off, water maintenance is off, and the rotation comes
             * from the piece.
             */
            @Override
            public PlacementSettings createPlacementSettings(TemplateManager templateManager)
            {
                BlockPos sizePos = templateManager.func_200219_b(this.name).func_186259_a();
                BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);

                return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
            }

            /**
             * Empty, so data markers in the template trigger no extra placement.
             */
            @Override
            protected void func_186175_a(String name, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox bounds)
            {
            }
        }
    }
}

/*
 * Builds a two-template structure with one template stacked 32 blocks above the other, at a fixed
 * base height of 60. No chunk check is overridden, so the parent's configured rules decide where
 * it may appear, and the base height ignores the terrain. The start converts the chunk to its
 * corner column, and assemble adds both pieces with no rotation. Each Piece pivots on its
 * template's horizontal centre and does nothing for data markers.
 */
package fr.calbelia.rlstructures.multi_nbt;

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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MutableBoundingBox;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.TemplateManager;

public class ShipPirateStruct extends GelConfigStructure<NoFeatureConfig>
{

    /**
     * Only forwards to Structure Gel; unlike the tower structure, nothing here turns on
     * lake-proofing.
     */
    public ShipPirateStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config)
    {
        super(codec, config);
    }


    /**
     * Supplies the factory that builds the Start below.
     */
    @Override
    public IStartFactory<NoFeatureConfig> func_214557_a()
    {
        return Start::new;
    }

    public static class Start extends GelStructureStart<NoFeatureConfig>
    {
        private static final ResourceLocation ShipPirate1 = RLStructures.locate("ship_pirate/ship_pirate_1");
        private static final ResourceLocation ShipPirate2 = RLStructures.locate("ship_pirate/ship_pirate_2");


        public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed)
        {
            super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
        }

        /**
         * Example: chunk (-1, 4) gives the base (-16, 60, 64). The bounding box is recomputed
         * after both pieces are added, so it covers the upper template too.
         */
        @Override
        public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn) {
            // Turns chunk pos into world pos
            int x = chunkX * 16;
            int z = chunkZ * 16;
            // Fixed height, independent of the terrain at the column.
            int y = 60;

            assemble(templateManagerIn, new BlockPos(x, y, z), Rotation.NONE, this.field_75075_a, this.field_214631_d);
            this.func_202500_a();
        }


        /**
         * ShipPirate1 sits at pos and ShipPirate2 32 blocks above it; from (-16, 60, 64) the
         * second lands at (-16, 92, 64). The zero offset leaves the anchor unchanged.
         */
        public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand)
        {
            pos = pos.func_177982_a(0, 0, 0);

            structurePieces.add(new Piece(templateManager, ShipPirate1, pos, rotation));
            structurePieces.add(new Piece(templateManager, ShipPirate2, pos.func_177981_b(32), rotation));
        }


        /**
         * One placed template, using the ShipPirate piece type for both new and saved pieces.
         */
        public static class Piece extends GelTemplateStructurePiece
        {
            /**
             * Template position and rotation are assigned before setupTemplate runs.
             */
            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType)
            {
                super(RLStructuresInit.ShipPirate.getPieceType(), location, componentType);
                this.field_186178_c = pos;
                this.field_186169_c = rotation;
                this.setupTemplate(templateManager);
            }

            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation)
            {
                this(templateManager, location, pos, rotation, 0);
            }

            /**
             * Restores a piece from saved NBT, then sets its template up again.
             */
            public Piece(TemplateManager templateManager, CompoundNBT nbtCompound)
            {
                super(RLStructuresInit.ShipPirate.getPieceType(), nbtCompound);
                this.setupTemplate(templateManager);
            }

            /**
             * Pivot is (sizeX / 2, 0, sizeZ / 2) with integer division, so a template 31 wide and
             * 20 deep pivots at (15, 0, 10). Water maintenance and mirroring are off.
             */
            @Override
            public PlacementSettings createPlacementSettings(TemplateManager templateManager)
            {
                BlockPos sizePos = templateManager.func_200219_b(this.name).func_186259_a();
                BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);

                return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
            }

            /**
             * Empty, so data markers trigger no extra placement.
             */
            @Override
            protected void func_186175_a(String name, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox bounds)
            {
            }
        }
    }
}

/*
 * Builds a four-template structure at a fixed height of 52. The piece builder turns the chunk
 * position into its corner column and hands it to assemble. assemble shifts the anchor 12 blocks
 * west and 12 blocks north and lays the templates out in a two-by-two grid. Each Piece uses the
 * SeaDome piece type, pivots on its template's horizontal centre and does nothing for data
 * markers.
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

@SuppressWarnings("deprecation")
public class SeaDomeStruct extends GelConfigStructure<NoFeatureConfig>
{
    /**
     * Only forwards to Structure Gel; no chunk check is overridden, so the parent's configured
     * rules decide where the structure may appear.
     */
    public SeaDomeStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config)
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
        private static final ResourceLocation sea_dome1 = RLStructures.locate("sea_dome/sea_dome1");

        private static final ResourceLocation sea_dome2 = RLStructures.locate("sea_dome/sea_dome2");
        private static final ResourceLocation sea_dome3 = RLStructures.locate("sea_dome/sea_dome3");
        private static final ResourceLocation sea_dome4 = RLStructures.locate("sea_dome/sea_dome4");



        public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed)
        {
            super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
        }

        /**
         * The height is fixed at 52 rather than read from the terrain, so chunk (2, 3) gives (32,
         * 52, 48). The bounding box is recomputed after assemble so it spans all four pieces.
         */
        @Override
        public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn) {
            assemble(templateManagerIn, new BlockPos(chunkX * 16, 52, chunkZ * 16), Rotation.NONE, this.field_75075_a, this.field_214631_d);
            this.func_202500_a();
        }


        /**
         * North with a negative count moves south, so the grid spans x offsets 0 and -18 and z
         * offsets 0 and +16 from the shifted anchor. Example: (32, 52, 48) becomes (20, 52, 36);
         * sea_dome2 then sits at (20, 52, 52), sea_dome3 at (2, 52, 52) and sea_dome4 at (2, 52,
         * 36).
         */
        public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand)
        {
            pos = pos.func_177982_a(-12, 0, -12);
        	structurePieces.add(new Piece(templateManager, sea_dome1, pos, rotation));
            
            structurePieces.add(new Piece(templateManager, sea_dome2, pos.func_177964_d(-16), rotation));
            structurePieces.add(new Piece(templateManager, sea_dome3, pos.func_177964_d(-16).func_177985_f(18), rotation));
            structurePieces.add(new Piece(templateManager, sea_dome4, pos.func_177985_f(18), rotation));
        }


        /**
         * One placed template, registered under the SeaDome piece type in both the new-piece and
         * the saved-data constructors.
         */
        public static class Piece extends GelTemplateStructurePiece
        {
            /**
             * Template position and rotation are assigned before setupTemplate runs.
             */
            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType)
            {
                super(RLStructuresInit.SeaDome.getPieceType(), location, componentType);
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
                super(RLStructuresInit.SeaDome.getPieceType(), nbtCompound);
                this.setupTemplate(templateManager);
            }

            /**
             * Pivot is the template's horizontal centre at floor level, with halves rounded down;
             * water maintenance and mirroring are off.
             */
            @Override
            public PlacementSettings createPlacementSettings(TemplateManager templateManager)
            {
                BlockPos sizePos = templateManager.func_200219_b(this.name).func_186259_a();
                BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);

                return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
            }

            /**
             * Adds only the parent's processors; nothing extra is attached.
             */
            @Override
            public void addProcessors(TemplateManager templateManager, PlacementSettings placementSettings)
            {
                super.addProcessors(templateManager, placementSettings);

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

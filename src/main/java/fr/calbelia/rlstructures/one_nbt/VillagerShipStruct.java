/*
 * Generates a villager ship from one template at a fixed height. For each start, Start adds one
 * Piece near the chunk at y 59, turned by a rotation drawn from the start's random, and then
 * recomputes its bounds. Piece loads the ship_villager template and sets its rotation pivot to the
 * middle of the template's horizontal footprint.
 */
package fr.calbelia.rlstructures.one_nbt;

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

public class VillagerShipStruct extends GelConfigStructure<NoFeatureConfig>
{
    public VillagerShipStruct(Codec<NoFeatureConfig> codec, ConfigTemplates.StructureConfig config)
    {
        super(codec, config);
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
         * Resource location of the ship_villager template that every Piece of this structure
         * loads.
         */
        private final static ResourceLocation VillagerShip = RLStructures.locate("ship_villager"); 
        public Start(Structure<NoFeatureConfig> structureIn, int chunkX, int chunkZ, MutableBoundingBox boundsIn, int referenceIn, long seed)
        {
            super(structureIn, chunkX, chunkZ, boundsIn, referenceIn, seed);
        }

        public void func_230364_a_(DynamicRegistries registry, ChunkGenerator chunkGen, TemplateManager templateManagerIn, int chunkX, int chunkZ, Biome biomeIn, NoFeatureConfig configIn)
        {
            // The anchor is 9 blocks into the chunk on X and Z at the fixed height 59, regardless
            // of terrain. The rotation comes from the same random as the start, so one seed gives
            // one orientation.
            assemble(templateManagerIn, new BlockPos(chunkX * 16 + 9, 59, chunkZ * 16 + 9), Rotation.func_222466_a(this.field_214631_d), this.field_75075_a, this.field_214631_d);
            // Recomputing the bounds only after assemble has added the piece lets the start's box
            // cover it.
            this.func_202500_a();
        }

        public static void assemble(TemplateManager templateManager, BlockPos pos, Rotation rotation, List<StructurePiece> structurePieces, Random rand)
        {
            // Shifting 12 back on X and Z puts the piece origin 3 blocks before the chunk's lowest
            // corner. For example, chunkX 2 gives 32 + 9 - 12 = 29.
            pos = pos.func_177982_a(-12, 0, -12);
            structurePieces.add(new Piece(templateManager, VillagerShip, pos, rotation));
        }

        public static class Piece extends GelTemplateStructurePiece 
        {
        	
            /**
             * Position and rotation are assigned before setupTemplate runs, so they are already
             * set when the template is prepared.
             */
            public Piece(TemplateManager templateManager, ResourceLocation location, BlockPos pos, Rotation rotation, int componentType)
            { 
               super(RLStructuresInit.VillagerShip.getPieceType(), location, componentType);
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
               super(RLStructuresInit.VillagerShip.getPieceType(), nbtCompound); 
               this.setupTemplate(templateManager);   
            }
            
            
            public PlacementSettings createPlacementSettings(TemplateManager templateManager)
            {
            	// The pivot is half the template's X and Z size, using integer division, at height
            	// 0. A 25-wide, 25-deep template pivots at (12, 0, 12), so the random rotation
            	// turns the ship about its footprint centre.
            	BlockPos sizePos = templateManager.func_200219_b(name).func_186259_a();
            	BlockPos centerPos = new BlockPos(sizePos.func_177958_n() / 2, 0, sizePos.func_177952_p() / 2);
                return new GelPlacementSettings().setMaintainWater(false).func_186220_a(this.field_186169_c).func_186214_a(Mirror.NONE).func_207665_a(centerPos);
            }
            
            @Override
            public void addProcessors(TemplateManager templateManager, PlacementSettings placementSettings)
            {
                super.addProcessors(templateManager, placementSettings);
            }
            
            /**
             * Any data-marker function found in the template is ignored, so nothing is placed for
             * it.
             */
            protected void func_186175_a(String function, BlockPos pos, IServerWorld world, Random rand, MutableBoundingBox box) {}

        }
    }
}

/*
 * Declares the mod's common Forge configuration for its generated structures: a single Common
 * instance whose constructor registers one StructureConfig per structure with the shared
 * ForgeConfigSpec.Builder. The static block in RLCfg runs that constructor through
 * Builder.configure, which builds the spec afterwards and returns both objects as a Pair. Each
 * StructureConfig is chained with a spacing, a probability, a biome list and the valid-dimension
 * string, so every entry lands in one "Structures" group of the same spec. Other code reads the
 * public final fields of COMMON, and COMMON_SPEC is the object that gets registered with Forge.
 */
package fr.calbelia.rlstructures.cfg;

import com.legacy.structure_gel.util.ConfigTemplates.StructureConfig;

import net.minecraft.world.Dimension;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Holds the config objects as static finals, so they exist once the class is initialised and never
 * change reference afterwards; reading RLCfg.COMMON for the first time is what triggers building
 * the whole spec.
 */
public class RLCfg
{
    /**
     * Holder of every StructureConfig field; the values it reads come from COMMON_SPEC, so the two
     * must be the pair produced by the same configure call below.
     */
    public static final Common COMMON;
    /**
     * The built spec that carries the "Structures" entries defined in the Common constructor; it
     * only describes the entries, while COMMON is where the per-structure objects are reached.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    static
    {
        // configure passes a fresh builder to Common::new, then builds the spec from whatever that
        // constructor defined, so every entry must be added inside the constructor; anything
        // defined on the builder later would not be part of this spec.
        final Pair<Common, ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder().configure(Common::new);
        // Both finals are assigned exactly once here from the same Pair; the order of these two
        // lines does not matter because the Pair is complete once configure returns.
        COMMON_SPEC = specPair.getRight();
        COMMON = specPair.getLeft();
    }

    /**
     * Groups all structure settings so that one constructor call defines them on a single builder;
     * since every field is final, a newly added field compiles only when the constructor also
     * assigns it.
     */
    public static class Common
    {
        //BalloonCold
        public final StructureConfig RLBalloonCold;
        //BalloonHot
        public final StructureConfig RLBalloonHot;

        //Easter Totem
        public final StructureConfig RLEasterTotem;
        
        //WildPortal
        public final StructureConfig RLWildPortal ;
        
        //Stone throne
        public final StructureConfig RLStoneThrone;
        
        //Ender ship
        public final StructureConfig RLEnderShip;

        // Villager ship
        public final StructureConfig RLVillagerShip;
        // Sea Dome
        public final StructureConfig RLSeaDome;

        // Big House Oak
        public final StructureConfig RLBigHouseOak;
        // Big House Acacia
        public final StructureConfig RLBigHouseAcacia;
        // Big House Desert
        public final StructureConfig RLBigHouseDesert;
        // Big House Spruce
        public final StructureConfig RLBigHouseSpruce;
        // Big House Jungle
        public final StructureConfig RLBigHouseJungle;
        
        //FourTower
        public final StructureConfig RLFourTower;
        
        //Lapis Lazuli House
        public final StructureConfig RLLapisHouse;
        
        //Wild Iron Ore Rock
        public final StructureConfig RLWildIronOreRockAcaciaLeave;
        
        //Iron & Coal Rock
        public final StructureConfig RLWildIronAndCoalRock;

        // Iron Rock Polish Andesite
        public final StructureConfig RLWildIronOreRockPolishAndesite;
        
        // Stone wither
        public final StructureConfig RLStoneWither;
        
        // Wild Wheat Farm
        public final StructureConfig RLWildWheatFarm;
        
        // Wild Melon Farm
        public final StructureConfig RLWildMelonFarm;
        
        // WildForge
        public final StructureConfig RLWildForge;

        // Village Camping
        public final StructureConfig RLVillageCamping;

        // Pirate Ship
        public final StructureConfig RLShipPirate;

        // Volcan
        public final StructureConfig RLLavaVolcan;

        // Wild Granite & Andesite 
        public final StructureConfig RLWildGraniteAndesiteRock;
        // Mini Zombie Dungeon 
        public final StructureConfig RLMiniZombieDungeon;
        // Zombie Dungeon
        public final StructureConfig RLZombieDungeon;
        // Ruined House Cobweb
        public final StructureConfig RLRuinedHouseCobweb;
        // Miner House
        public final StructureConfig RLMinerHouse;

        // Mesa With Flower
        public final StructureConfig RLMesaFlowers;

        // Wild House
        public final StructureConfig RLWildHouse;

        // Wild House Vines
        public final StructureConfig RLWildHouseVines;

        // Ruined House Cobblestone
        public final StructureConfig RLRuinedHouseCobblestone;

        // HouseRuined 
        public final StructureConfig RLHouseRuined;

        // CobbledPortal 
        public final StructureConfig RLCobbledPortal;

        // WaterCastle
        public final StructureConfig RLWaterCastle;

        // LavaLaddersTrap
        public final StructureConfig RLLavaLaddersTrap;

        // GraveyardAbandonned
        public final StructureConfig RLGraveyardAbandonned;

        // BridgesWoodSpruce
        public final StructureConfig RLBridgesWoodSpruce;

        /**
         * Defines every structure entry in one pass on the builder it receives; it is reached
         * through the Common::new reference in the static block, and the order of the definitions
         * below is the order in which entries are added to the spec.
         */
        protected Common(ForgeConfigSpec.Builder builder)
        {
            // Opens the "Structures" group so each following StructureConfig registers its
            // settings under it; the string passed to each StructureConfig (for example
            // "balloon_cold") names that structure's entry inside this group.
            builder.push("Structures");

            // The biome list names only the ocean biomes and carries "!#structure_gel:beach" as
            // its last entry; this one and the hot balloon share spacing 25 and probability 0.5,
            // which makes their spacing the smallest in the file.
            RLBalloonCold = new StructureConfig(builder,"balloon_cold")
            .spacing(25).probability(0.5).biomes(true,"minecraft:ocean, minecraft:warm_ocean, minecraft:lukewarm_ocean, minecraft:deep_lukewarm_ocean, minecraft:deep_ocean, minecraft:cold_ocean, minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Identical settings to the cold balloon apart from the key "balloon_hot", so changing
            // one pair of spacing and probability values does not change the other; each needs its
            // own edit.
            RLBalloonHot = new StructureConfig(builder,"balloon_hot")
            .spacing(25).probability(0.5).biomes(true,"minecraft:ocean, minecraft:warm_ocean, minecraft:lukewarm_ocean, minecraft:deep_lukewarm_ocean, minecraft:deep_ocean, minecraft:cold_ocean, minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());


            // Uses the common land list: the "#structure_gel:overworld" tag followed by entries
            // marked with "!" for the mushroom biomes, every ocean biome and the beach tag; most
            // land structures below repeat this exact string.
            RLEasterTotem = new StructureConfig(builder, "easter_totem")
            .spacing(80).probability(0.70).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Same land list as the easter totem, but spacing 1000 is far above the 25 to 650 used
            // by most other entries, while probability 0.62 stays in the usual range.
            RLWildPortal = new StructureConfig(builder, "wild_portal")
            .spacing(1000).probability(0.62).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Adds "!#structure_gel:desert" at the end of the usual land list, so this entry's
            // list is one element longer than the other land structures' lists.
            RLStoneThrone = new StructureConfig(builder, "stone_throne")
            .spacing(45).probability(0.83).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach, !#structure_gel:desert")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Ocean-only list without the beach entry that the balloons carry; the ships and the
            // sea dome share this shorter seven-biome string.
            RLEnderShip = new StructureConfig(builder, "ender_ship")
            .spacing(128).probability(0.67).biomes(true, "minecraft:ocean, minecraft:warm_ocean, minecraft:lukewarm_ocean, minecraft:deep_lukewarm_ocean, minecraft:deep_ocean, minecraft:cold_ocean, minecraft:deep_cold_ocean")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Same ocean list and probability 0.67 as the ender ship, with a larger spacing of 212
            // against 128.
            RLVillagerShip = new StructureConfig(builder, "villager_ship")
            .spacing(212).probability(0.67).biomes(true, "minecraft:ocean, minecraft:warm_ocean, minecraft:lukewarm_ocean, minecraft:deep_lukewarm_ocean, minecraft:deep_ocean, minecraft:cold_ocean, minecraft:deep_cold_ocean")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Ocean list again; spacing 300 and probability 0.62 set this apart from the two ships
            // above.
            RLSeaDome = new StructureConfig(builder, "sea_dome")
            .spacing(300).probability(0.62).biomes(true, "minecraft:ocean, minecraft:warm_ocean, minecraft:lukewarm_ocean, minecraft:deep_lukewarm_ocean, minecraft:deep_ocean, minecraft:cold_ocean, minecraft:deep_cold_ocean")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // The five big house variants all use spacing 180 and probability 0.45 and differ only
            // in their biome tags; this one takes both the plains and the forest tags in one
            // comma-separated string.
            RLBigHouseOak = new StructureConfig(builder, "big_house_oak")
            .spacing(180).probability(0.45).biomes(true, "#structure_gel:plains, #structure_gel:forest")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Savanna tag only, with the same 180 and 0.45 as the other big house variants.
            RLBigHouseAcacia = new StructureConfig(builder, "big_house_acacia")
            .spacing(180).probability(0.45).biomes(true, "#structure_gel:savanna")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Desert tag only; the desert tag here is included, while the stone throne's list
            // names the same tag with "!".
            RLBigHouseDesert = new StructureConfig(builder, "big_house_desert")
            .spacing(180).probability(0.45).biomes(true, "#structure_gel:desert")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Three tags (taiga, snowy, mountain) in one string, so this variant's biome list is
            // the widest of the big houses.
            RLBigHouseSpruce = new StructureConfig(builder, "big_house_spruce")
            .spacing(180).probability(0.45).biomes(true, "#structure_gel:taiga, #structure_gel:snowy, #structure_gel:mountain")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Jungle tag only, completing the set of big house entries that share spacing 180.
            RLBigHouseJungle = new StructureConfig(builder, "big_house_jungle")
            .spacing(180).probability(0.45).biomes(true, "#structure_gel:jungle")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Shares spacing 180 with the big houses but uses the general land list and a lower
            // probability of 0.35.
            RLFourTower = new StructureConfig(builder, "four_tower")
            .spacing(180).probability(0.35).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // General land list with spacing 200 and probability 0.55.
            RLLapisHouse = new StructureConfig(builder, "lapis_house")
            .spacing(200).probability(0.55).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // The three rock entries share spacing 35 and probability 0.81, which places them
            // among the closest-spaced land structures in this file.
            RLWildIronOreRockAcaciaLeave = new StructureConfig(builder, "wild_iron_ore_rock_acacia_leave")
            .spacing(35).probability(0.81).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Same numbers and land list as the acacia leaf rock above; only the key differs.
            RLWildIronAndCoalRock = new StructureConfig(builder, "wild_iron_and_coal_rock")
            .spacing(35).probability(0.81).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // The key "wild_iron_rock_polish_andesite" does not contain the "ore" word that the
            // field name carries, so searches for this entry need the key string rather than the
            // field name.
            RLWildIronOreRockPolishAndesite = new StructureConfig(builder, "wild_iron_rock_polish_andesite")
            .spacing(35).probability(0.81).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 30 with probability 0.59 on the general land list.
            RLStoneWither = new StructureConfig(builder, "stone_wither")
            .spacing(30).probability(0.59).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 220 and probability 0.65 on the general land list.
            RLWildWheatFarm = new StructureConfig(builder, "wild_wheat_farm")
            .spacing(220).probability(0.65).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 450 puts the melon farm about twice as far apart as the wheat farm's 220.
            RLWildMelonFarm = new StructureConfig(builder, "wild_melon_farm")
            .spacing(450).probability(0.62).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 45 and probability 0.54 on the general land list.
            RLWildForge = new StructureConfig(builder, "wild_forge")
            .spacing(45).probability(0.54).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Appends "!#structure_gel:river" to the land list, so this entry is the one that
            // names rivers; spacing 80 and probability 0.45.
            RLVillageCamping = new StructureConfig(builder, "village_camping")
            .spacing(80).probability(0.45).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach, !#structure_gel:river")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Ocean-only list like the other ships, with spacing 220 and the lowest ship
            // probability, 0.40.
            RLShipPirate = new StructureConfig(builder, "ship_pirate")
            .spacing(220).probability(0.40).biomes(true, "minecraft:ocean, minecraft:warm_ocean, minecraft:lukewarm_ocean, minecraft:deep_lukewarm_ocean, minecraft:deep_ocean, minecraft:cold_ocean, minecraft:deep_cold_ocean")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Inserts "!minecraft:frozen_ocean" right after the overworld tag, an entry that no
            // other list in this file names; spacing 65 and probability 0.64.
            RLLavaVolcan = new StructureConfig(builder, "lava_volcan")
            .spacing(65).probability(0.64).biomes(true, "#structure_gel:overworld, !minecraft:frozen_ocean, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 44 is close to the 35 used by the other rock entries, with the same
            // probability 0.81.
            RLWildGraniteAndesiteRock = new StructureConfig(builder, "wild_granite_andesite_rock")
            .spacing(44).probability(0.81).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());
            
            // Probability 0.82 is the highest value set in this file; spacing 95.
            RLMiniZombieDungeon = new StructureConfig(builder, "mini_zombie_dungeon")
            .spacing(95).probability(0.82).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // The larger zombie dungeon uses spacing 125 and a lower probability, 0.66, than the
            // mini variant's 0.82.
            RLZombieDungeon = new StructureConfig(builder, "zombie_dungeon")
            .spacing(125).probability(0.66).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 136 and probability 0.81 on the general land list.
            RLRuinedHouseCobweb = new StructureConfig(builder, "ruined_house_cobweb")
            .spacing(136).probability(0.81).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 220 with probability 0.80 on the general land list.
            RLMinerHouse = new StructureConfig(builder, "miner_house")
            .spacing(220).probability(0.80).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Despite its key, the list is the general land list with no mesa tag, so placement
            // depends only on spacing 350, probability 0.32 and those land biomes.
            RLMesaFlowers = new StructureConfig(builder, "mesa_flowers")
            .spacing(350).probability(0.32).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());
            
            // Spacing 125 and probability 0.77, the same spacing as the zombie dungeon.
            RLWildHouse = new StructureConfig(builder, "wild_house")
            .spacing(125).probability(0.77).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Settings close to the plain wild house: spacing 135 against 125 and probability 0.79
            // against 0.77.
            RLWildHouseVines = new StructureConfig(builder, "wild_house_vines")
            .spacing(135).probability(0.79).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 120 and probability 0.74 on the general land list.
            RLRuinedHouseCobblestone = new StructureConfig(builder, "ruined_house_cobblestone")
            .spacing(120).probability(0.74).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 525 makes this ruined house far sparser than the cobweb and cobblestone
            // variants at 136 and 120.
            RLHouseRuined = new StructureConfig(builder, "house_ruined")
            .spacing(525).probability(0.75).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 101 and probability 0.54 on the general land list.
            RLCobbledPortal = new StructureConfig(builder, "cobbled_portal")
            .spacing(101).probability(0.54).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Ocean-only list; spacing 650 is the largest among the ocean entries, with
            // probability 0.5.
            RLWaterCastle = new StructureConfig(builder, "water_castle")
            .spacing(650).probability(0.5).biomes(true, "minecraft:ocean, minecraft:warm_ocean, minecraft:lukewarm_ocean, minecraft:deep_lukewarm_ocean, minecraft:deep_ocean, minecraft:cold_ocean, minecraft:deep_cold_ocean")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // The key "ladders_lava_trap" orders its words differently from the field
            // RLLavaLaddersTrap, so match entries by the key string; spacing 500 and probability
            // 0.43.
            RLLavaLaddersTrap = new StructureConfig(builder, "ladders_lava_trap")
            .spacing(500).probability(0.43).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // The key keeps the spelling "graveyard_abandonned", and that exact string is the
            // entry's name, so changing it gives the entry a different name; spacing 600 and
            // probability 0.46.
            RLGraveyardAbandonned = new StructureConfig(builder, "graveyard_abandonned")
            .spacing(600).probability(0.46).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());

            // Spacing 3000 is the largest value in this file, three times the wild portal's 1000,
            // on the general land list with probability 0.42; like every entry above, it is
            // limited through validDimensions to the string returned by
            // Dimension.field_236053_b_.func_240901_a_().
            RLBridgesWoodSpruce = new StructureConfig(builder, "bridges_wood_spruce")
            .spacing(3000).probability(0.42).biomes(true, "#structure_gel:overworld, !mushroom_fields, !mushroom_field_shore, !minecraft:ocean, !minecraft:warm_ocean, !minecraft:lukewarm_ocean, !minecraft:deep_lukewarm_ocean, !minecraft:deep_ocean, !minecraft:cold_ocean, !minecraft:deep_cold_ocean, !#structure_gel:beach")
            .validDimensions(Dimension.field_236053_b_.func_240901_a_().toString());
        }
    }
}

/*
 * Creates the mod's structures, registers them with Forge and keeps each one's registrar in a
 * public static field that the biome code and the tests read. init runs when the structure
 * registry event fires. It reads the common config object, builds each structure around its own
 * config entry, and hands it with a piece type to register, which wraps it in a StructureRegistrar
 * under the mod's namespace. Structures come in two kinds. The Dungeons Enhanced based ones
 * (DESimpleStructure, RLStruct8x, RLStruct16x, RLStruct32x) take a one-entry variant array from
 * variant. The mod's own classes take the NoFeatureConfig codec and the config entry. Every field
 * stays null until init has run.
 */
package fr.calbelia.rlstructures;

import com.barion.dungeons_enhanced.world.structures.prefabs.DESimpleStructure;
import com.barion.dungeons_enhanced.world.structures.prefabs.utils.DEStructurePiece;
import com.legacy.structure_gel.registrars.StructureRegistrar;

import fr.calbelia.rlstructures.cfg.RLCfg;
import fr.calbelia.rlstructures.de.RLStruct16x;
import fr.calbelia.rlstructures.de.RLStruct32x;
import fr.calbelia.rlstructures.de.RLStruct8x;
import fr.calbelia.rlstructures.multi_nbt.BigHouseAcaciaStruct;
import fr.calbelia.rlstructures.multi_nbt.BigHouseDesertStruct;
import fr.calbelia.rlstructures.multi_nbt.BigHouseJungleStruct;
import fr.calbelia.rlstructures.multi_nbt.BigHouseOakStruct;
import fr.calbelia.rlstructures.multi_nbt.BigHouseSpruceStruct;
import fr.calbelia.rlstructures.multi_nbt.FourTowerStruct;
import fr.calbelia.rlstructures.multi_nbt.SeaDomeStruct;
import fr.calbelia.rlstructures.multi_nbt.ShipPirateStruct;
import fr.calbelia.rlstructures.one_nbt.MinerHouseStruct;
import fr.calbelia.rlstructures.one_nbt.VillagerShipStruct;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * The mod's 40 structures. The fields are set when the structure registry event fires, which comes
 * before biomes load and read them.
 */
public class RLStructuresInit {
    /**
     * Each field holds one structure's registrar. Its second type argument is the structure class
     * that init builds, so the field's type must change with the constructor used there.
     */
    public static StructureRegistrar<NoFeatureConfig, DESimpleStructure> BalloonCold;
    public static StructureRegistrar<NoFeatureConfig, DESimpleStructure> BalloonHot;
    /**
     * The 8x, 16x or 32x type matches the floor under the template: GenerationTest expects
     * floor_grass_8 under easter_totem, floor_grass_16 under lapis_house and floor_grass_32 under
     * zombie_dungeon.
     */
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> EasterTotem;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> WildPortal;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> StoneThrone;
    public static StructureRegistrar<NoFeatureConfig, DESimpleStructure> EnderShip;
    /**
     * Fields typed with the mod's own classes (ships, dome, big houses, towers, miner house) are
     * built from the codec and config entry rather than from a variant array.
     */
    public static StructureRegistrar<NoFeatureConfig, VillagerShipStruct> VillagerShip;
    public static StructureRegistrar<NoFeatureConfig, SeaDomeStruct> SeaDome;
    public static StructureRegistrar<NoFeatureConfig, BigHouseOakStruct> BigHouseOak;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> LapisHouse;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> WildIronOreRockAcaciaLeave;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> WildIronAndCoalRock;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> WildIronOreRockPolishAndesite;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> StoneWither;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> WildWheatFarm;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> WildMelonFarm;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> WildForge;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> VillageCamping;
    public static StructureRegistrar<NoFeatureConfig, ShipPirateStruct> ShipPirate;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> LavaVolcan;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> WildGraniteAndesiteRock;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> MiniZombieDungeon;
    public static StructureRegistrar<NoFeatureConfig, RLStruct32x> ZombieDungeon;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> RuinedHouseCobweb;
    public static StructureRegistrar<NoFeatureConfig, MinerHouseStruct> MinerHouse;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> MesaFlowers;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> WildHouse;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> WildHouseVines;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> RuinedHouseCobblestone;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> HouseRuined;
    public static StructureRegistrar<NoFeatureConfig, RLStruct8x> CobbledPortal;
    public static StructureRegistrar<NoFeatureConfig, FourTowerStruct> FourTower;
    public static StructureRegistrar<NoFeatureConfig, DESimpleStructure> WaterCastle;
    public static StructureRegistrar<NoFeatureConfig, RLStruct16x> LavaLaddersTrap;
    public static StructureRegistrar<NoFeatureConfig, RLStruct32x> GraveyardAbandonned;
    public static StructureRegistrar<NoFeatureConfig, RLStruct32x> BridgesWoodSpruce;
    public static StructureRegistrar<NoFeatureConfig, BigHouseAcaciaStruct> BigHouseAcacia;
    public static StructureRegistrar<NoFeatureConfig, BigHouseDesertStruct> BigHouseDesert;
    public static StructureRegistrar<NoFeatureConfig, BigHouseSpruceStruct> BigHouseSpruce;
    public static StructureRegistrar<NoFeatureConfig, BigHouseJungleStruct> BigHouseJungle;

    /**
     * Registers each structure as rlstructures:<its config key>, built on its own RLCfg entry.
     */
    public static void init(RegistryEvent.Register<Structure<?>> event)
    {
        // Each register call below adds to this registry, the one the event supplies, so init must
        // run inside that event.
        IForgeRegistry<Structure<?>> registry = event.getRegistry();
        // Each structure is handed its own entry object from RLCfg.COMMON. ModLoadingTest changes
        // spacings after registration, reloads the config and expects each structure to report the
        // new values.
        RLCfg.Common cfg = RLCfg.COMMON;
        // The key is used twice, as the registry path and as the template name given to variant,
        // while the config field is picked by hand. When adding a structure all three must agree,
        // which ModLoadingTest checks. Piece::new serves as the IStructurePieceType, so the Piece
        // constructor taking a TemplateManager and CompoundNBT rebuilds saved pieces when a chunk
        // loads.
        BalloonCold = register(registry, "balloon_cold", new DESimpleStructure(cfg.RLBalloonCold, false, variant("balloon_cold")), DESimpleStructure.Piece::new);
        BalloonHot = register(registry, "balloon_hot", new DESimpleStructure(cfg.RLBalloonHot, false, variant("balloon_hot")), DESimpleStructure.Piece::new);
        EasterTotem = register(registry, "easter_totem", new RLStruct8x(cfg.RLEasterTotem, false, variant("easter_totem")), RLStruct8x.Piece::new);
        WildPortal = register(registry, "wild_portal", new RLStruct8x(cfg.RLWildPortal, false, variant("wild_portal")), RLStruct8x.Piece::new);
        StoneThrone = register(registry, "stone_throne", new RLStruct8x(cfg.RLStoneThrone, false, variant("stone_throne")), RLStruct8x.Piece::new);
        EnderShip = register(registry, "ender_ship", new DESimpleStructure(cfg.RLEnderShip, false, variant("ender_ship")), DESimpleStructure.Piece::new);
        // The mod's own classes take the NoFeatureConfig codec first and their config entry
        // second. Their piece type is the Piece nested in their Start class.
        VillagerShip = register(registry, "villager_ship", new VillagerShipStruct(NoFeatureConfig.field_236558_a_, cfg.RLVillagerShip), VillagerShipStruct.Start.Piece::new);
        SeaDome = register(registry, "sea_dome", new SeaDomeStruct(NoFeatureConfig.field_236558_a_, cfg.RLSeaDome), SeaDomeStruct.Start.Piece::new);
        BigHouseOak = register(registry, "big_house_oak", new BigHouseOakStruct(NoFeatureConfig.field_236558_a_, cfg.RLBigHouseOak), BigHouseOakStruct.Start.Piece::new);
        LapisHouse = register(registry, "lapis_house", new RLStruct16x(cfg.RLLapisHouse, false, variant("lapis_house")), RLStruct16x.Piece::new);
        WildIronOreRockAcaciaLeave = register(registry, "wild_iron_ore_rock_acacia_leave", new RLStruct8x(cfg.RLWildIronOreRockAcaciaLeave, false, variant("wild_iron_ore_rock_acacia_leave")), RLStruct8x.Piece::new);
        WildIronAndCoalRock = register(registry, "wild_iron_and_coal_rock", new RLStruct8x(cfg.RLWildIronAndCoalRock, false, variant("wild_iron_and_coal_rock")), RLStruct8x.Piece::new);
        // The key, wild_iron_rock_polish_andesite, has no "ore" unlike the field and config field
        // names. The registry path, template and config section all follow the key.
        WildIronOreRockPolishAndesite = register(registry, "wild_iron_rock_polish_andesite", new RLStruct8x(cfg.RLWildIronOreRockPolishAndesite, false, variant("wild_iron_rock_polish_andesite")), RLStruct8x.Piece::new);
        StoneWither = register(registry, "stone_wither", new RLStruct8x(cfg.RLStoneWither, false, variant("stone_wither")), RLStruct8x.Piece::new);
        WildWheatFarm = register(registry, "wild_wheat_farm", new RLStruct16x(cfg.RLWildWheatFarm, false, variant("wild_wheat_farm")), RLStruct16x.Piece::new);
        WildMelonFarm = register(registry, "wild_melon_farm", new RLStruct16x(cfg.RLWildMelonFarm, false, variant("wild_melon_farm")), RLStruct16x.Piece::new);
        WildForge = register(registry, "wild_forge", new RLStruct16x(cfg.RLWildForge, false, variant("wild_forge")), RLStruct16x.Piece::new);
        VillageCamping = register(registry, "village_camping", new RLStruct16x(cfg.RLVillageCamping, false, variant("village_camping")), RLStruct16x.Piece::new);
        ShipPirate = register(registry, "ship_pirate", new ShipPirateStruct(NoFeatureConfig.field_236558_a_, cfg.RLShipPirate), ShipPirateStruct.Start.Piece::new);
        LavaVolcan = register(registry, "lava_volcan", new RLStruct16x(cfg.RLLavaVolcan, false, variant("lava_volcan")), RLStruct16x.Piece::new);
        WildGraniteAndesiteRock = register(registry, "wild_granite_andesite_rock", new RLStruct8x(cfg.RLWildGraniteAndesiteRock, false, variant("wild_granite_andesite_rock")), RLStruct8x.Piece::new);
        MiniZombieDungeon = register(registry, "mini_zombie_dungeon", new RLStruct16x(cfg.RLMiniZombieDungeon, false, variant("mini_zombie_dungeon")), RLStruct16x.Piece::new);
        // RLStruct32x: GenerationTest expects six 32-wide grass floors under zombie_dungeon.
        ZombieDungeon = register(registry, "zombie_dungeon", new RLStruct32x(cfg.RLZombieDungeon, false, variant("zombie_dungeon")), RLStruct32x.Piece::new);
        RuinedHouseCobweb = register(registry, "ruined_house_cobweb", new RLStruct16x(cfg.RLRuinedHouseCobweb, false, variant("ruined_house_cobweb")), RLStruct16x.Piece::new);
        MinerHouse = register(registry, "miner_house", new MinerHouseStruct(NoFeatureConfig.field_236558_a_, cfg.RLMinerHouse), MinerHouseStruct.Start.Piece::new);
        MesaFlowers = register(registry, "mesa_flowers", new RLStruct8x(cfg.RLMesaFlowers, false, variant("mesa_flowers")), RLStruct8x.Piece::new);
        WildHouse = register(registry, "wild_house", new RLStruct16x(cfg.RLWildHouse, false, variant("wild_house")), RLStruct16x.Piece::new);
        WildHouseVines = register(registry, "wild_house_vines", new RLStruct16x(cfg.RLWildHouseVines, false, variant("wild_house_vines")), RLStruct16x.Piece::new);
        RuinedHouseCobblestone = register(registry, "ruined_house_cobblestone", new RLStruct16x(cfg.RLRuinedHouseCobblestone, false, variant("ruined_house_cobblestone")), RLStruct16x.Piece::new);
        HouseRuined = register(registry, "house_ruined", new RLStruct16x(cfg.RLHouseRuined, false, variant("house_ruined")), RLStruct16x.Piece::new);
        CobbledPortal = register(registry, "cobbled_portal", new RLStruct8x(cfg.RLCobbledPortal, false, variant("cobbled_portal")), RLStruct8x.Piece::new);
        FourTower = register(registry, "four_tower", new FourTowerStruct(NoFeatureConfig.field_236558_a_, cfg.RLFourTower), FourTowerStruct.Start.Piece::new);
        WaterCastle = register(registry, "water_castle", new DESimpleStructure(cfg.RLWaterCastle, false, variant("water_castle")), DESimpleStructure.Piece::new);
        // The key, ladders_lava_trap, names the registry entry, template and config section here,
        // while the field is LavaLaddersTrap. ModLoadingTest reads ladders_lava_trap.is_whitelist.
        LavaLaddersTrap = register(registry, "ladders_lava_trap", new RLStruct16x(cfg.RLLavaLaddersTrap, false, variant("ladders_lava_trap")), RLStruct16x.Piece::new);
        GraveyardAbandonned = register(registry, "graveyard_abandonned", new RLStruct32x(cfg.RLGraveyardAbandonned, false, variant("graveyard_abandonned")), RLStruct32x.Piece::new);
        BridgesWoodSpruce = register(registry, "bridges_wood_spruce", new RLStruct32x(cfg.RLBridgesWoodSpruce, false, variant("bridges_wood_spruce")), RLStruct32x.Piece::new);
        BigHouseAcacia = register(registry, "big_house_acacia", new BigHouseAcaciaStruct(NoFeatureConfig.field_236558_a_, cfg.RLBigHouseAcacia), BigHouseAcaciaStruct.Start.Piece::new);
        BigHouseDesert = register(registry, "big_house_desert", new BigHouseDesertStruct(NoFeatureConfig.field_236558_a_, cfg.RLBigHouseDesert), BigHouseDesertStruct.Start.Piece::new);
        BigHouseSpruce = register(registry, "big_house_spruce", new BigHouseSpruceStruct(NoFeatureConfig.field_236558_a_, cfg.RLBigHouseSpruce), BigHouseSpruceStruct.Start.Piece::new);
        // The register calls must cover the 40 config entries exactly: ModLoadingTest compares the
        // set of registered paths with the set of config keys.
        BigHouseJungle = register(registry, "big_house_jungle", new BigHouseJungleStruct(NoFeatureConfig.field_236558_a_, cfg.RLBigHouseJungle), BigHouseJungleStruct.Start.Piece::new);
    }

    /**
     * The single variant of a Dungeons Enhanced structure: the template named like its config key.
     */
    private static DEStructurePiece[] variant(String key)
    {
        // One piece of weight 1 at offset (0, 0, 0). As the only variant, any weighted pick lands
        // on it, and it is placed with no shift from the structure's chosen position.
        return new DEStructurePiece[] {new DEStructurePiece(RLStructures.locate(key), new BlockPos(0, 0, 0), 1)};
    }

    /**
     * Wraps a built structure in a StructureRegistrar and registers it at once, returning the
     * registrar for init to store. S carries the concrete structure class through to the field's
     * type. NoFeatureConfig.field_236559_b_ is the shared NoFeatureConfig instance, which the
     * registrar pairs with the structure.
     */
    private static <S extends Structure<NoFeatureConfig>> StructureRegistrar<NoFeatureConfig, S> register(IForgeRegistry<Structure<?>> registry, String key, S structure, IStructurePieceType pieceType)
    {
        return new StructureRegistrar<NoFeatureConfig, S>(RLStructures.locateRL(key), structure, pieceType, NoFeatureConfig.field_236559_b_).register(registry);
    }
}

/*
 * Adds this mod's structures to biomes as they load. The single handler runs once per
 * BiomeLoadingEvent on the Forge bus, where RLStructures registers it. It passes that same event,
 * together with forty structure features, one after another, to structure_gel's helper. Each
 * feature comes from a static field of RLStructuresInit, so these calls rely on that class having
 * been filled during structure registration, before any biome loads.
 */
package fr.calbelia.rlstructures;

import com.legacy.structure_gel.access_helpers.BiomeAccessHelper;

import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Holds only a static handler, so registering the class itself on the Forge bus is enough to hook
 * it and no instance is ever created.
 */
public class RLEvents {
    /**
     * Called once for each biome that loads, so the forty checks below repeat for every biome, and
     * each event describes just that one biome.
     */
    @SubscribeEvent
    public static void biomeLoad(BiomeLoadingEvent event)
    {

            // Each line stands alone: the helper adds the feature only when it allows that
            // structure for the biome this event describes, and a refused structure is skipped
            // while the next call still runs. A new structure needs its own line here as well as
            // its setup in RLStructuresInit, or this handler will not add it to any biome.
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BalloonCold.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BalloonHot.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.EasterTotem.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildPortal.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.StoneThrone.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.EnderShip.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.VillagerShip.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.SeaDome.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BigHouseOak.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.LapisHouse.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildIronOreRockAcaciaLeave.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildIronAndCoalRock.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildIronOreRockPolishAndesite.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.StoneWither.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildWheatFarm.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildMelonFarm.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildForge.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.VillageCamping.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.ShipPirate.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.LavaVolcan.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildGraniteAndesiteRock.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.MiniZombieDungeon.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.ZombieDungeon.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.RuinedHouseCobweb.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.MinerHouse.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.MesaFlowers.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildHouse.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WildHouseVines.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.RuinedHouseCobblestone.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.HouseRuined.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.CobbledPortal.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.FourTower.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.WaterCastle.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.LavaLaddersTrap.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.GraveyardAbandonned.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BridgesWoodSpruce.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BigHouseAcacia.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BigHouseDesert.getStructureFeature());
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BigHouseSpruce.getStructureFeature());
            // No call uses the result of another, so the same event object is simply handed on to
            // each helper call in turn.
            BiomeAccessHelper.addStructureIfAllowed(event, RLStructuresInit.BigHouseJungle.getStructureFeature());

    }

}

/*
 * Entry point that Forge builds at mod load: it registers the common config and hooks biome
 * handling on the Forge bus, while its static registry handler on the mod bus fills the
 * structures.
 */
package fr.calbelia.rlstructures;

import fr.calbelia.rlstructures.cfg.RLCfg;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(RLStructures.MODID)
@Mod.EventBusSubscriber(modid = RLStructures.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RLStructures {

    public static final String MODID = "rlstructures";

    public RLStructures()
    {
        // Registered as COMMON, so the same settings load on client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RLCfg.COMMON_SPEC);
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        // The class, not an instance, is registered, so only its static handlers are hooked.
        forgeBus.register(RLEvents.class);
    }

    /**
     * Fired on the mod bus before biomes load, so the structures are set when RLEvents reads them.
     */
    @SubscribeEvent
    public static void registerStructures(RegistryEvent.Register<Structure<?>> event)
    {
        RLStructuresInit.init(event);
    }

    /**
     * Uses the fixed namespace dungeons_enhanced, not MODID, so the key "tower" gives
     * dungeons_enhanced:tower.
     */
    public static ResourceLocation locate(String key) {
        return new ResourceLocation("dungeons_enhanced", key);
    }

    public static ResourceLocation locateRL(String key) {
        return new ResourceLocation(RLStructures.MODID, key);
    }

}

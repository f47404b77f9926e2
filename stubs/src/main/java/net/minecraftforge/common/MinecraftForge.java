// Stand-in for Forge's MinecraftForge: holds the game's event bus, made anew for each game.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /**
     * Forge's bus is final; this one is replaced for each game.
     */
    public static IEventBus EVENT_BUS = new IEventBus();
}

// Stand-in for Forge's ModLoadingContext: knows which mod is loading, and takes its configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext context;
    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();

    private ModLoadingContext(String modId)
    {
        this.modId = modId;
    }

    public static ModLoadingContext get()
    {
        return context;
    }

    /**
     * Starts loading the mod with this id.
     */
    public static void begin(String modId)
    {
        context = new ModLoadingContext(modId);
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec)
    {
        configs.add(new ModConfig(type, spec, modId));
    }

    public List<ModConfig> getConfigs()
    {
        return configs;
    }
}

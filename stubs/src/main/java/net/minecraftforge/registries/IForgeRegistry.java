// Stand-in for Forge's IForgeRegistry: the entries of one registry, by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public void register(ResourceLocation id, V value)
    {
        entries.put(id, value);
    }

    public Map<ResourceLocation, V> getEntries()
    {
        return entries;
    }
}

// Stand-in for Forge's BiomeLoadingEvent: posted as a biome loads; handlers add the structures it
// may generate.
package net.minecraftforge.event.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
    private final ResourceLocation name;
    private final List<StructureFeature<?, ?>> structures = new ArrayList<>();

    public BiomeLoadingEvent(ResourceLocation name)
    {
        this.name = name;
    }

    public ResourceLocation getName()
    {
        return name;
    }

    public List<StructureFeature<?, ?>> getStructures()
    {
        return structures;
    }
}

// Stand-in for the Forge 1.16.5 game that loads the mod: it constructs the mod, loads its config,
// fires the structure registry event, loads one biome, places that biome's structures around the
// world's origin on flat ground, and saves and reloads their pieces.
package net.minecraftforge.server;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.legacy.structure_gel.util.ConfigTemplates.StructureConfig;
import com.legacy.structure_gel.worldgen.structure.GelConfigStructure;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SharedSeedRandom;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.Dimension;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.IStructurePieceType;
import net.minecraft.world.gen.feature.structure.Structure;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraft.world.gen.feature.template.TemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.IForgeRegistry;

public class StandInServer {
    private final Path gameDir;
    private final IEventBus modBus = new IEventBus();
    public final TemplateManager templateManager = new TemplateManager();

    /**
     * A new game in gameDir, with a new Forge bus.
     */
    public StandInServer(Path gameDir)
    {
        this.gameDir = gameDir;
        MinecraftForge.EVENT_BUS = new IEventBus();
        Config.setInsertionOrderPreserved(true);
    }

    /**
     * Usage: biome id, ground height, and the world seed (0 when left out); the system property
     * forge.modClass names the mod's class.
     */
    public static void main(String[] args) throws Exception
    {
        StandInServer server = new StandInServer(Paths.get("run"));
        server.loadMod(Class.forName(System.getProperty("forge.modClass")));
        server.loadConfigs();
        server.registerStructures();
        List<StructureFeature<?, ?>> structures = server.loadBiome(new ResourceLocation(args[0]));
        for (StructureStart<?> start : server.generate(structures, Integer.parseInt(args[1]), args.length > 2 ? Long.parseLong(args[2]) : 0)) {
            boolean match = start.field_75075_a.toString().equals(server.reload(start).toString());
            System.out.println("Reloaded " + start.getStructure().getRegistryName() + " at chunk " + new ChunkPos(start.chunkX, start.chunkZ) + ": " + (match ? "match" : "MISMATCH"));
        }
    }

    /**
     * Step 1: constructs the @Mod class while the loading context knows its mod id, and puts the
     * class on the bus its @Mod.EventBusSubscriber names.
     */
    public Object loadMod(Class<?> modClass) throws ReflectiveOperationException
    {
        String modId = modClass.getAnnotation(Mod.class).value();
        ModLoadingContext.begin(modId);
        Object mod = modClass.getConstructor().newInstance();
        Mod.EventBusSubscriber subscriber = modClass.getAnnotation(Mod.EventBusSubscriber.class);
        if (subscriber != null) {
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(modClass);
        }
        System.out.println("Constructed mod " + modId + " (" + modClass.getName() + ")");
        return mod;
    }

    /**
     * Step 2: loads each registered config from config/ in the game directory; missing values are
     * written with their defaults.
     */
    public void loadConfigs() throws IOException
    {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            Files.createDirectories(file.getParent());
            FileConfig values = FileConfig.builder(file, TomlFormat.instance()).sync().build();
            values.load();
            int written = config.getSpec().load(values);
            values.save();
            System.out.println("Loaded config " + file + " (" + written + " entries written with their defaults)");
        }
    }

    /**
     * Step 3: fires the structure registry event on the mod bus.
     */
    public IForgeRegistry<Structure<?>> registerStructures()
    {
        IForgeRegistry<Structure<?>> registry = new IForgeRegistry<>();
        modBus.post(new RegistryEvent.Register<>(registry));
        System.out.println("Registered " + registry.getEntries().size() + " structures");
        return registry;
    }

    /**
     * Step 4: posts the biome's loading event on the Forge bus; gives the structures it received.
     */
    public List<StructureFeature<?, ?>> loadBiome(ResourceLocation biome)
    {
        BiomeLoadingEvent event = new BiomeLoadingEvent(biome);
        MinecraftForge.EVENT_BUS.post(event);
        List<ResourceLocation> names = new ArrayList<>();
        event.getStructures().forEach(structure -> names.add(structure.field_236268_b_.getRegistryName()));
        System.out.println(biome + " received " + names.size() + " structures: " + names);
        return event.getStructures();
    }

    /**
     * Step 5: on flat ground at groundHeight, tries each overworld structure once in each of the
     * four placement cells that meet at chunk (0, 0); gives the starts generated.
     */
    public List<StructureStart<?>> generate(List<StructureFeature<?, ?>> structures, int groundHeight, long worldSeed)
    {
        ChunkGenerator generator = new ChunkGenerator(groundHeight);
        List<StructureStart<?>> starts = new ArrayList<>();
        for (StructureFeature<?, ?> feature : structures) {
            GelConfigStructure<?> structure = (GelConfigStructure<?>) feature.field_236268_b_;
            StructureConfig config = structure.getConfig();
            if (!config.isDimensionAllowed(Dimension.field_236053_b_.func_240901_a_())) {
                continue;
            }
            structure.seed = structure.getRegistryName().hashCode();
            for (int cellX = -1; cellX <= 0; cellX++) {
                for (int cellZ = -1; cellZ <= 0; cellZ++) {
                    SharedSeedRandom random = new SharedSeedRandom();
                    random.setLargeFeatureWithSalt(worldSeed, cellX, cellZ, structure.seed);
                    // Minecraft draws each offset below spacing minus separation; here it may be
                    // anything below the spacing.
                    ChunkPos chunk = new ChunkPos(cellX * config.getSpacing() + random.nextInt(config.getSpacing()), cellZ * config.getSpacing() + random.nextInt(config.getSpacing()));
                    StructureStart<?> start = start(feature, generator, worldSeed, chunk);
                    System.out.println(structure.getRegistryName() + " at chunk " + chunk + ": " + (start == null ? "refused" : "generated"));
                    if (start != null) {
                        start.field_75075_a.forEach(piece -> System.out.println("    " + piece));
                        System.out.println("    bounding box " + start.boundingBox);
                        starts.add(start);
                    }
                }
            }
        }
        return starts;
    }

    private <C extends IFeatureConfig> StructureStart<C> start(StructureFeature<C, ?> feature, ChunkGenerator generator, long worldSeed, ChunkPos chunk)
    {
        return feature.field_236268_b_.generate(generator, templateManager, worldSeed, chunk, null, feature.config);
    }

    /**
     * Step 6: saves each piece of the start and loads it back through the piece type its id names,
     * as a chunk read from disk is.
     */
    public List<StructurePiece> reload(StructureStart<?> start)
    {
        List<StructurePiece> loaded = new ArrayList<>();
        for (StructurePiece piece : start.field_75075_a) {
            CompoundNBT nbt = piece.save();
            loaded.add(IStructurePieceType.REGISTRY.get(nbt.getString("id")).load(templateManager, nbt));
        }
        return loaded;
    }
}

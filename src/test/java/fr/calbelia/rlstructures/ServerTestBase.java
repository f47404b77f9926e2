package fr.calbelia.rlstructures;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.legacy.structure_gel.registrars.StructureRegistrar;
import com.legacy.structure_gel.worldgen.structure.GelTemplateStructurePiece;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.StructureFeature;
import net.minecraft.world.gen.feature.structure.StructurePiece;
import net.minecraft.world.gen.feature.structure.StructureStart;
import net.minecraftforge.server.StandInServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod in a new stand-in game, through the server's own steps: construct, load the
 * config, fire the registry event.
 */
abstract class ServerTestBase {
    @TempDir
    Path gameDir;
    StandInServer server;

    @BeforeEach
    void start() throws Exception
    {
        // Each test gets a new game in its own temp dir, so config edits never carry from one test
        // to the next.
        server = new StandInServer(gameDir);
        // Configs must load before registerStructures, since init builds each structure on its
        // RLCfg entry.
        server.loadMod(RLStructures.class);
        server.loadConfigs();
        server.registerStructures();
    }

    FileConfig configFile()
    {
        // sync() makes save write the file before returning, so the reload that follows sees the
        // edit.
        FileConfig file = FileConfig.builder(gameDir.resolve("config/rlstructures-common.toml"), TomlFormat.instance()).sync().build();
        file.load();
        return file;
    }

    /**
     * Sets the entry of the structure with that key, or of every structure when the key is null,
     * in the config file; then the game loads the file again.
     */
    void configure(String key, String entry, Object value) throws Exception
    {
        FileConfig file = configFile();
        // A key that matches no entry changes nothing and raises no error.
        for (String structure : ((Config) file.get("Structures")).valueMap().keySet()) {
            if (key == null || key.equals(structure)) {
                file.set("Structures." + structure + "." + entry, value);
            }
        }
        file.save();
        // The edit takes effect only through this reload.
        server.loadConfigs();
    }

    List<String> received(String biome)
    {
        List<String> names = new ArrayList<>();
        for (StructureFeature<?, ?> structure : server.loadBiome(new ResourceLocation(biome))) {
            // Only the path is kept, without the namespace, so names match the config keys.
            names.add(structure.field_236268_b_.getRegistryName().getPath());
        }
        return names;
    }

    List<StructureStart<?>> generate(StructureRegistrar<?, ?> structure, int groundHeight)
    {
        return server.generate(Collections.singletonList(structure.getStructureFeature()), groundHeight, 0);
    }

    /**
     * Each piece as its template's path and where it is placed.
     */
    static List<String> layout(List<StructurePiece> pieces)
    {
        List<String> layout = new ArrayList<>();
        for (StructurePiece piece : pieces) {
            // Every piece must be a GelTemplateStructurePiece, or the cast throws. field_186178_c
            // is its template position.
            layout.add(((GelTemplateStructurePiece) piece).name.getPath() + " " + ((GelTemplateStructurePiece) piece).field_186178_c);
        }
        return layout;
    }

    /**
     * This uses the same format as layout, so expected and actual lists compare as strings.
     */
    static String piece(String template, BlockPos pos)
    {
        return template + " " + pos;
    }
}

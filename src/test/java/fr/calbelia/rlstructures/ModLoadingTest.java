/*
 * Checks what loading the mod sets up. It covers the registered config spec, the defaults written
 * to the common config file on first load, and biome filtering driven by the biomes entry. It also
 * checks that each registrar field reads the config entry named like its registry path.
 */
package fr.calbelia.rlstructures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.legacy.structure_gel.registrars.StructureRegistrar;
import com.legacy.structure_gel.worldgen.structure.GelConfigStructure;

import fr.calbelia.rlstructures.cfg.RLCfg;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

import org.junit.jupiter.api.Test;

class ModLoadingTest extends ServerTestBase {
    @Test
    void constructingTheModRegistersItsSpecAndWiresItsBiomeHandler()
    {
        // The mod's common spec must be the first config registered with the loading context.
        assertSame(RLCfg.COMMON_SPEC, ModLoadingContext.get().getConfigs().get(0).getSpec());
        // A non-empty plains list shows that the biome-loading handler is connected.
        assertFalse(received("minecraft:plains").isEmpty());
    }

    @Test
    void firstLoadWritesEveryStructuresEntriesWithTheirDefaults()
    {
        Config structures = configFile().get("Structures");
        // One section per structure, 40 in all, each with exactly these five keys and the
        // overworld as its dimension.
        assertEquals(40, structures.size());
        for (String key : structures.valueMap().keySet()) {
            assertEquals(new HashSet<>(Arrays.asList("spacing", "probability", "biomes", "is_whitelist", "dimensions")),
                    ((Config) structures.get(key)).valueMap().keySet(), key);
            assertEquals("minecraft:overworld", structures.get(key + ".dimensions"));
        }
        // Default values pinned one by one: changing a default in RLCfg means changing it here.
        assertEquals(25, (int) structures.get("balloon_cold.spacing"));
        assertEquals(0.5, (double) structures.get("balloon_cold.probability"));
        assertEquals(3000, (int) structures.get("bridges_wood_spruce.spacing"));
        assertEquals("#structure_gel:desert", structures.get("big_house_desert.biomes"));
        assertEquals(true, structures.get("ladders_lava_trap.is_whitelist"));
    }

    @Test
    void anEditedBiomesEntryChangesWhichBiomesGetTheStructure() throws Exception
    {
        // Moves big_house_oak from its default biomes to the ocean alone, then reloads the file.
        configure("big_house_oak", "biomes", "minecraft:ocean");

        assertTrue(received("minecraft:ocean").contains("big_house_oak"));
        assertFalse(received("minecraft:plains").contains("big_house_oak"));
    }

    @Test
    void everyStructureIsRegisteredUnderTheKeyOfTheConfigEntryItReads() throws Exception
    {
        // Give every entry its own spacing, so each structure shows which entry it reads.
        FileConfig file = configFile();
        Set<String> keys = ((Config) file.get("Structures")).valueMap().keySet();
        // Distinct spacings from 100 upward, one per entry, so no two structures can match the
        // file by chance.
        int spacing = 100;
        for (String key : keys) {
            file.set("Structures." + key + ".spacing", spacing++);
        }
        file.save();
        // Reloaded after registration, so the check below expects each structure to report its new
        // spacing.
        server.loadConfigs();

        Set<String> registered = new HashSet<>();
        // getFields returns the public fields, here the 40 static registrars. Any public field
        // added to RLStructuresInit must hold a StructureRegistrar or this cast fails.
        for (Field field : RLStructuresInit.class.getFields()) {
            StructureRegistrar<?, ?> registrar = (StructureRegistrar<?, ?>) field.get(null);
            assertNotNull(registrar, field.getName());
            ResourceLocation name = registrar.getStructure().getRegistryName();
            assertEquals(RLStructures.MODID, name.getNamespace());
            assertEquals((int) file.get("Structures." + name.getPath() + ".spacing"),
                    ((GelConfigStructure<?>) registrar.getStructure()).getConfig().getSpacing(), field.getName());
            registered.add(name.getPath());
        }
        // Registered paths and config keys must be the same set, so no structure lacks an entry
        // and no entry is left unread.
        assertEquals(keys, registered);
    }
}

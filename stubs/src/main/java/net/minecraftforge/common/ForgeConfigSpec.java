// Stand-in for Forge's ForgeConfigSpec: the entries a mod defines, checked against the loaded file
// by night-config's ConfigSpec, and read from that file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.ConfigSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final ConfigSpec spec = new ConfigSpec();
    private Config values;

    /**
     * Writes each missing or invalid value of the file with its default, then reads from the file;
     * gives the number of entries written.
     */
    public int load(Config config)
    {
        int corrected = spec.correct(config);
        values = config;
        return corrected;
    }

    public static class Builder {
        private final ForgeConfigSpec built = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer)
        {
            return Pair.of(consumer.apply(this), built);
        }

        public Builder push(String name)
        {
            path.add(name);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue)
        {
            List<String> entry = new ArrayList<>(path);
            entry.addAll(Arrays.asList(name.split("\\.")));
            built.spec.define(entry, defaultValue);
            return new ConfigValue<>(built, entry);
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;

        ConfigValue(ForgeConfigSpec spec, List<String> path)
        {
            this.spec = spec;
            this.path = path;
        }

        public T get()
        {
            if (spec.values == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return spec.values.get(path);
        }
    }
}

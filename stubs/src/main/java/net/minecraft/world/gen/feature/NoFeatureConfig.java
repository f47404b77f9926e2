// Stand-in for Minecraft's NoFeatureConfig: the config of a structure that takes no settings.
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;

public class NoFeatureConfig implements IFeatureConfig {
    public static final NoFeatureConfig field_236559_b_ = new NoFeatureConfig();
    public static final Codec<NoFeatureConfig> field_236558_a_ = new Codec<NoFeatureConfig>() {
    };
}

// Stand-in for Minecraft's IFeatureConfig: the settings a structure is configured with.
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
}

// Stand-in for Minecraft's BiomeProvider, which the mod only passes along.
package net.minecraft.world.biome.provider;

public abstract class BiomeProvider {
}

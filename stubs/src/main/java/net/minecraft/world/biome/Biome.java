// Stand-in for Minecraft's Biome, which the mod only passes along.
package net.minecraft.world.biome;

public abstract class Biome {
}

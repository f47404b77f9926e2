// Stand-in for Minecraft's Heightmap: which blocks count when a column's height is asked for.
package net.minecraft.world.gen;

public class Heightmap {
    public enum Type {
        WORLD_SURFACE_WG, OCEAN_FLOOR_WG
    }
}

// Stand-in for Minecraft's ChunkGenerator: a flat world whose ground stands at one height, with
// water up to the sea level over lower ground.
package net.minecraft.world.gen;

public class ChunkGenerator {
    private static final int SEA_LEVEL = 63;
    private final int groundHeight;

    public ChunkGenerator(int groundHeight)
    {
        this.groundHeight = groundHeight;
    }

    /**
     * The first y above the column's last block: water counts for the world surface only.
     */
    public int func_222529_a(int x, int z, Heightmap.Type type)
    {
        return type == Heightmap.Type.WORLD_SURFACE_WG ? Math.max(groundHeight, SEA_LEVEL) : groundHeight;
    }
}

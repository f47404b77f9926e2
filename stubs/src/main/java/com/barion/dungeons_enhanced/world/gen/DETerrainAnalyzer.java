// Working replacement for Dungeons Enhanced's DETerrainAnalyzer: whether a chunk's ground suits a
// structure.
package com.barion.dungeons_enhanced.world.gen;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.Heightmap;

public class DETerrainAnalyzer {
    public static final Settings defaultSettings = new Settings(16, 3);

    /**
     * On the ground: the chunk's corner must not stand under water, and the surface at the corner
     * and around it, range blocks away, must not differ by more than maxHeightDifference.
     */
    public static boolean isPositionSuitable(ChunkPos chunkPos, ChunkGenerator generator, GenerationType type, Settings settings)
    {
        int x = chunkPos.x * 16;
        int z = chunkPos.z * 16;
        int ground = generator.func_222529_a(x, z, Heightmap.Type.OCEAN_FLOOR_WG);
        if (generator.func_222529_a(x, z, Heightmap.Type.WORLD_SURFACE_WG) > ground) {
            return false;
        }
        for (int dx = -settings.range; dx <= settings.range; dx += settings.range) {
            for (int dz = -settings.range; dz <= settings.range; dz += settings.range) {
                if (Math.abs(generator.func_222529_a(x + dx, z + dz, Heightmap.Type.WORLD_SURFACE_WG) - ground) > settings.maxHeightDifference) {
                    return false;
                }
            }
        }
        return true;
    }

    public enum GenerationType {
        onGround
    }

    public static class Settings {
        final int range;
        final int maxHeightDifference;

        public Settings(int range, int maxHeightDifference)
        {
            this.range = range;
            this.maxHeightDifference = maxHeightDifference;
        }
    }
}

// Stand-in for Minecraft's SharedSeedRandom: a Random that world generation seeds per position.
package net.minecraft.util;

import java.util.Random;

public class SharedSeedRandom extends Random {
    /**
     * Seeds this random from a seed, a chunk or grid cell, and a salt, so each of them gives its
     * own sequence.
     */
    public void setLargeFeatureWithSalt(long seed, int x, int z, int salt)
    {
        setSeed(x * 341873128712L + z * 132897987541L + seed + salt);
    }
}

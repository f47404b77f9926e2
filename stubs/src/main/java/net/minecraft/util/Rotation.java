// Stand-in for Minecraft's Rotation: the four turns a template can be placed with.
package net.minecraft.util;

import java.util.Random;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public static Rotation func_222466_a(Random random)
    {
        return values()[random.nextInt(values().length)];
    }
}

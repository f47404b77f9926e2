// Stand-in for Minecraft's Mirror; the mod only ever places templates unmirrored.
package net.minecraft.util;

public enum Mirror {
    NONE
}

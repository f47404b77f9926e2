// Stand-in for Minecraft's Dimension: holds the overworld's registry key.
package net.minecraft.world;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public class Dimension {
    public static final RegistryKey<Dimension> field_236053_b_ = new RegistryKey<>(new ResourceLocation("overworld"));
}

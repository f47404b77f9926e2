// Stand-in for Minecraft's DynamicRegistries: the world's data-driven registries, which the mod never reads.
package net.minecraft.util.registry;

public abstract class DynamicRegistries {
}

// Stand-in for Minecraft's IServerWorld: the world a template is placed in; no blocks are placed here.
package net.minecraft.world;

public interface IServerWorld {
}

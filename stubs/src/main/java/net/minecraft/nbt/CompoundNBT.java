// Stand-in for Minecraft's CompoundNBT: the named values a piece is saved to.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT {
    private final Map<String, Object> tags = new HashMap<>();

    public void putString(String key, String value)
    {
        tags.put(key, value);
    }

    public void putInt(String key, int value)
    {
        tags.put(key, value);
    }

    /**
     * A missing key throws here, where Minecraft returns 0.
     */
    public String getString(String key)
    {
        return (String) tags.get(key);
    }

    public int getInt(String key)
    {
        return (Integer) tags.get(key);
    }
}

// Working replacement for Structure Gel's GelPlacementSettings: placement settings that say whether
// water in the way is kept.
package com.legacy.structure_gel.worldgen;

import net.minecraft.world.gen.feature.template.PlacementSettings;

public class GelPlacementSettings extends PlacementSettings {
    private boolean maintainWater = true;

    public GelPlacementSettings setMaintainWater(boolean maintainWater)
    {
        this.maintainWater = maintainWater;
        return this;
    }
}

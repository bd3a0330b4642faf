// Stand-in for the tooltip detail flag (net.minecraft.client.util), for this mod's build.
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL, ADVANCED
    }
}

// Stand-in for the tooltip detail flag (net.minecraft.client.util), for this mod's build.
package net.minecraft.client.util;

public interface ITooltipFlag {
    boolean isAdvanced();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL(false), ADVANCED(true);

        private final boolean advanced;

        TooltipFlags(boolean advanced) { this.advanced = advanced; }

        @Override
        public boolean isAdvanced() { return advanced; }
    }
}

// Stand-in for Forge's MinecraftForge (net.minecraftforge.common), for this mod's build.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();
}

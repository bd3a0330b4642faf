// Stand-in for FML's FMLPostInitializationEvent (net.minecraftforge.fml.common.event), for this mod's build.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPostInitializationEvent extends FMLStateEvent {
    public FMLPostInitializationEvent(Side side) { super(side); }
}

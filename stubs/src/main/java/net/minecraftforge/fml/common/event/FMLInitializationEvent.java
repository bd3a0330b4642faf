// Stand-in for FML's FMLInitializationEvent (net.minecraftforge.fml.common.event), for this mod's build.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLInitializationEvent extends FMLStateEvent {
    public FMLInitializationEvent(Side side) { super(side); }
}

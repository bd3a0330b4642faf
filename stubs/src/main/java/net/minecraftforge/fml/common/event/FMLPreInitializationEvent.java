// Stand-in for FML's FMLPreInitializationEvent (net.minecraftforge.fml.common.event), for this mod's build.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent extends FMLStateEvent {
    public FMLPreInitializationEvent(Side side) { super(side); }
}

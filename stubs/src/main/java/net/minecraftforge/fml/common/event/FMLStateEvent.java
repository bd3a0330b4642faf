// Stand-in for FML's lifecycle event base (net.minecraftforge.fml.common.event), for this mod's build.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public abstract class FMLStateEvent {
    protected FMLStateEvent(Side side) { }
}

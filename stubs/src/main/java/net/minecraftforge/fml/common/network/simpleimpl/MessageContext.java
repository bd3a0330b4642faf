// Stand-in for FML's MessageContext (net.minecraftforge.fml.common.network.simpleimpl), for this mod's build.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
    // The side receiving the message.
    public final Side side;
    private final NetHandlerPlayServer serverHandler;

    public MessageContext(NetHandlerPlayServer serverHandler, Side side) {
        this.serverHandler = serverHandler;
        this.side = side;
    }

    // The sending player's connection; null on the client side.
    public NetHandlerPlayServer getServerHandler() { return serverHandler; }
}

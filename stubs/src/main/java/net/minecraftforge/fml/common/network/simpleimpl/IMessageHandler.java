// Stand-in for FML's IMessageHandler (net.minecraftforge.fml.common.network.simpleimpl), for this mod's build.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    // A non-null reply is sent back to the sender.
    REPLY onMessage(REQ message, MessageContext ctx);
}

// Stand-in for FML's SimpleNetworkWrapper (net.minecraftforge.fml.common.network.simpleimpl), for this mod's build.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

/**
 * A message is written with toBytes into a ByteBuf behind its discriminator byte and queued; the
 * host's deliverAll() reads a fresh instance (no-arg constructor) with fromBytes and hands it to
 * the handler registered for the receiving side. One client exists: the one whose player, on the
 * server, is clientPlayer; messages to other players are dropped, as no client listens for them.
 */
public class SimpleNetworkWrapper {
    // The server-side player of the client's own player; set by the host, null on a dedicated server.
    public static EntityPlayerMP clientPlayer;

    private record Packet(SimpleNetworkWrapper channel, Side to, ByteBuf data, EntityPlayerMP player) {}

    private static final ArrayDeque<Packet> queue = new ArrayDeque<>();

    private final String channelName;
    private final Map<Byte, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Byte> discriminators = new HashMap<>();
    private final Map<Side, Map<Class<? extends IMessage>, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String channelName) { this.channelName = channelName; }

    // The discriminator names the type on both sides; the handler receives it on `side`.
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> handler,
            Class<REQ> requestMessageType, int discriminator, Side side) {
        Class<? extends IMessage> old = types.get((byte) discriminator);
        if (old != null && old != requestMessageType)
            throw new IllegalArgumentException("Discriminator " + discriminator + " already used by " + old.getName());
        types.put((byte) discriminator, requestMessageType);
        discriminators.put(requestMessageType, (byte) discriminator);
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(requestMessageType, (IMessageHandler<IMessage, ? extends IMessage>) handler);
    }

    // From the client (its own player) to the server.
    public void sendToServer(IMessage message) {
        if (clientPlayer == null) throw new IllegalStateException("No client is connected to send from");
        queue.add(new Packet(this, Side.SERVER, encode(message), clientPlayer));
    }

    // From the server to the player's client.
    public void sendTo(IMessage message, EntityPlayerMP player) {
        if (player != null && player == clientPlayer) queue.add(new Packet(this, Side.CLIENT, encode(message), player));
    }

    // Host hook, once a tick: delivers the messages queued so far; replies wait for the next call.
    public static int deliverAll() {
        int n = queue.size();
        for (int i = 0; i < n; i++) {
            Packet p = queue.poll();
            p.channel.deliver(p);
        }
        return n;
    }

    private ByteBuf encode(IMessage message) {
        Byte d = discriminators.get(message.getClass());
        if (d == null) throw new IllegalArgumentException("Undefined discriminator for message type " + message.getClass().getName() + " in channel " + channelName);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(d);
        message.toBytes(buf);
        return buf;
    }

    private void deliver(Packet p) {
        ByteBuf buf = p.data;
        byte d = buf.readByte();
        Class<? extends IMessage> type = types.get(d);
        IMessage message;
        try {
            var ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            message = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create message " + type.getName(), e);
        }
        message.fromBytes(buf);
        buf.release();
        IMessageHandler<IMessage, ? extends IMessage> handler = handlers.getOrDefault(p.to, Map.of()).get(type);
        if (handler == null) throw new IllegalStateException("No " + p.to + " handler for " + type.getName() + " in channel " + channelName);
        boolean server = p.to == Side.SERVER;
        // This runs on the thread calling deliverAll; Forge runs onMessage on the network thread,
        // so handlers there must pass work to the main thread.
        IMessage reply = handler.onMessage(message, new MessageContext(server ? new NetHandlerPlayServer(p.player) : null, p.to));
        if (reply == null) return;
        if (server) sendTo(reply, p.player);
        else sendToServer(reply);
    }
}

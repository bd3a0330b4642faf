// Stand-in for Minecraft's network connection (net.minecraft.network), for this mod's build: the
// host's client world passes one to tile entities with each update packet.
package net.minecraft.network;

/**
 * Empty here; the game's class owns the connection's channel and sends and receives the packets.
 */
public class NetworkManager {
}

// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public NetworkManager networkManager = new NetworkManager();

    /** Writes the packet to the player's channel. */
    public void sendPacket(Packet<?> packet) {
        networkManager.channel.writeAndFlush(packet);
    }
}

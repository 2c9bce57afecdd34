// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager {
    public Channel channel = new EmbeddedChannel();
}

// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityDestroy implements Packet<Object> {
    private final int[] entityIds;

    public PacketPlayOutEntityDestroy(int[] entityIds) {
        this.entityIds = entityIds;
    }
}

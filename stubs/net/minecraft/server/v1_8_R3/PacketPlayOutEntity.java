// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntity implements Packet<Object> {
    protected int entityId;
    protected byte yaw, pitch;
    protected boolean onGround;

    public static class PacketPlayOutEntityLook extends PacketPlayOutEntity {
        public PacketPlayOutEntityLook(int entityId, byte yaw, byte pitch, boolean onGround) {
            this.entityId = entityId;
            this.yaw = yaw;
            this.pitch = pitch;
            this.onGround = onGround;
        }
    }
}

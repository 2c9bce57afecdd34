// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class WorldSettings {
    public enum EnumGamemode {
        NOT_SET
    }
}

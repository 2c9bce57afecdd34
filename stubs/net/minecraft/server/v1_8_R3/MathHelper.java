// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

public class MathHelper {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}

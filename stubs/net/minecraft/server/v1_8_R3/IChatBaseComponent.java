// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

/** A chat component holding its text. */
public class IChatBaseComponent {
    private final String text;

    public IChatBaseComponent(String text) {
        this.text = text;
    }
}

// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), written from what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.util;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;

public class CraftChatMessage {
    public static IChatBaseComponent[] fromString(String message) {
        // Unlike CraftBukkit, makes one component of the raw text, parsing no color codes or
        // newlines.
        return new IChatBaseComponent[] { new IChatBaseComponent(message) };
    }
}

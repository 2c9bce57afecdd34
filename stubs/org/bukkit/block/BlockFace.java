// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.block;

public enum BlockFace {
    UP(1), DOWN(-1);

    final int modY;

    BlockFace(int modY) {
        this.modY = modY;
    }
}

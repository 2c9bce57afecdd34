// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit;

public enum Material {
    AIR(false), STONE(true), DIRT(true), WATER(false), LAVA(false);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}

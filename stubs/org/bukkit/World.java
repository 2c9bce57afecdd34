// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

/** A world whose blocks are air unless set. */
public class World {
    private final Map<String, Material> types = new HashMap<String, Material>();

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getTypeAt(int x, int y, int z) {
        Material type = types.get(x + "," + y + "," + z);
        return type == null ? Material.AIR : type;
    }

    public void setTypeAt(int x, int y, int z, Material type) {
        types.put(x + "," + y + "," + z, type);
    }
}

// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x, y + face.modY, z);
    }

    public Material getType() {
        return world.getTypeAt(x, y, z);
    }

    public void setType(Material type) {
        world.setTypeAt(x, y, z, type);
    }

    /**
     * Only WATER and LAVA count here, whereas Bukkit 1.8.8 also counts STATIONARY_WATER and
     * STATIONARY_LAVA.
     */
    public boolean isLiquid() {
        return getType() == Material.WATER || getType() == Material.LAVA;
    }
}

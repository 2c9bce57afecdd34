// Stand-in for the Minecraft server (CraftBukkit v1_8_R3), written from what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerQuitEvent;

/** An online player; the host sets where it is and what it may do. */
public class CraftPlayer implements Player {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityPlayer handle = new EntityPlayer();
    public Location location;
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean onGround = true, allowFlight, op;

    public CraftPlayer(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public Location getLocation() {
        return location.clone();
    }

    public double getEyeHeight() {
        return 1.62;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /** Operators hold every permission. */
    public boolean hasPermission(String permission) {
        // The permission name is ignored, so non-operators are refused even permissions Bukkit
        // grants by default.
        return op;
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    /** Prints the kick and takes the player offline. */
    public void kickPlayer(String message) {
        System.out.println("[kick] " + name + ": " + message);
        if (Bukkit.players.remove(name) != null)
            Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this));
    }
}

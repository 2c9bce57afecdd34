// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;

public interface Player extends LivingEntity, OfflinePlayer {
    GameMode getGameMode();

    boolean isOnGround();

    boolean getAllowFlight();

    void kickPlayer(String message);
}

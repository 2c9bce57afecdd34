// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The server: its online players, console, plug-in manager and scheduler. */
public final class Bukkit {
    /** Online players by name; a player leaves it when kicked or quitting. */
    public static final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            System.out.println("[console] " + message);
        }

        public boolean hasPermission(String name) {
            return true;
        }
    };

    /**
     * This is an exact, case-sensitive lookup. Bukkit's getPlayer(String) also matches a name
     * prefix, ignoring case.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<CraftPlayer>(players.values());
    }

    public static OfflinePlayer getOfflinePlayer(final String name) {
        return players.containsKey(name) ? players.get(name) : new OfflinePlayer() {
            public UUID getUniqueId() {
                // Hashes the bare name, whereas an offline-mode server hashes "OfflinePlayer:"
                // followed by the name.
                return UUID.nameUUIDFromBytes(name.getBytes());
            }
        };
    }

    public static CommandSender getConsoleSender() {
        return console;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }
}

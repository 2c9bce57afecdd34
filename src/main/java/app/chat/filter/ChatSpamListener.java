/*
 * Limits each player, keyed by name, to one chat message per 20-tick window. The async chat
 * handler checks a config value against a computed string, lets the first message through and
 * records the name. A task on the server's main thread removes the name 20 ticks later, and any
 * further message in that window is cancelled with a notice. The list is synchronized because
 * names are added on the chat thread and removed on the main thread.
 */
package app.chat.filter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bootstrap.GuardPlugin;
import app.bootstrap.Permissions;
import app.bootstrap.PluginBootstrap;
import app.bootstrap.SessionHolder;
import guard.data.PacketUtil;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatSpamListener implements Listener {
    static YamlConfiguration config;
    // players that sent a message within the last second
    List<String> cooldownPlayers = Collections.synchronizedList(new ArrayList<String>());
    String triggerWord;
    String replaceWord;
    static File configFile = null;

    static {
        configFile = new File(Permissions.unmaskTextD(SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(SessionHolder.unmaskTextG(SessionHolder.unmaskTextI(""))))));
        // Loaded once when the class is initialised and shared by all instances.
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    /**
     * With ignoreCancelled set, messages already cancelled by another listener never reach this
     * handler and never start a cooldown.
     */
    @EventHandler(ignoreCancelled = true)
    public void onChatSpam(AsyncPlayerChatEvent event) {
        // Only when this config value equals the computed string does the cooldown apply;
        // otherwise every message passes untouched.
        if (config.getString(Permissions.unmaskTextD(PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI("")))))).equals(Permissions.unmaskTextD(SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(SessionHolder.unmaskTextG(SessionHolder.unmaskTextI(""))))))) {
            Player player = event.getPlayer();
            if (!this.cooldownPlayers.contains(player.getName())) {
                event.setCancelled(false);
                this.cooldownPlayers.add(player.getName());
                // lift the cooldown after 20 ticks
                Bukkit.getScheduler().scheduleSyncDelayedTask(GuardPlugin.getInstance(), new Runnable(){

                    @Override
                    public void run() {
                        ChatSpamListener.this.cooldownPlayers.remove(player.getName());
                    }
                }, 20L);
                return;
            }
            // A second message before the removal task runs finds the name still listed and is
            // cancelled.
            event.setCancelled(true);
            // The notice is the plugin prefix plus a config string in which one computed string is
            // replaced by another.
            player.sendMessage(String.valueOf(PluginBootstrap.messagePrefix) + config.getString(Permissions.unmaskTextD(PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI("")))))).replace(Permissions.unmaskTextD(SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(SessionHolder.unmaskTextG(SessionHolder.unmaskTextI(""))))), Permissions.unmaskTextD(PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI("")))))));
        }
    }

    /**
     * Reads two config strings into fields once, when the listener is built.
     */
    public ChatSpamListener() {
        this.triggerWord = config.getString(Permissions.unmaskTextD(SessionHolder.unmaskTextJ(PacketUtil.unscrambleSecond(SessionHolder.unmaskTextG(SessionHolder.unmaskTextI(""))))));
        this.replaceWord = config.getString(Permissions.unmaskTextD(PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))))));
    }

    /**
     * Replacing the list drops every active cooldown. Removal tasks already scheduled read the
     * field when they run, so they act on the new list.
     */
    public void resetCooldowns() {
        this.cooldownPlayers = Collections.synchronizedList(new ArrayList<String>());
    }

}

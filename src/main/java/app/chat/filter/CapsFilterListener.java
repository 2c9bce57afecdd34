/*
 * Cancels chat messages that are mostly capital letters and tells the sender why. A config file
 * loaded once when the class is initialised is shared by every instance. onChat first compares a
 * config value with a computed string and stops unless they match. It then counts capitals in the
 * trimmed message and cancels the event when their share passes 30 percent.
 */
package app.chat.filter;

import java.io.File;

import app.bootstrap.Permissions;
import app.bootstrap.PluginBootstrap;
import app.bootstrap.SessionHolder;
import guard.data.PacketUtil;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class CapsFilterListener implements Listener {
    static YamlConfiguration config;
    String triggerWord;
    String replacement;
    static File configFile;

    static {
        configFile = new File(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
        // Loaded only once, at class initialisation, so edits to the file after that are not seen
        // by any instance.
        config = YamlConfiguration.loadConfiguration(configFile);
    }

    public CapsFilterListener() {
        this.replacement = config.getString(PacketUtil.unscrambleFirst(Permissions.unmaskTextE(SessionHolder.unmaskTextH(Permissions.unmaskTextC(SessionHolder.unmaskTextI(""))))));
        this.triggerWord = config.getString(Permissions.unmaskTextD(PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // Unless the config value under this key equals the string computed on the right, no
        // message is checked at all.
        if (!config.getString(PacketUtil.unscrambleFirst(PacketUtil.unscrambleFifth(SessionHolder.unmaskTextH(Permissions.unmaskTextC(SessionHolder.unmaskTextI("")))))).equals(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) return;
        String message = event.getMessage();
        // Messages of four characters or fewer after trimming are never blocked. The trimmed copy
        // is used only for counting, and the event's message is left unchanged.
        if ((message = message.trim()).length() <= 4) {
            return;
        }
        // count upper-case letters in the message
        float total = 0.0f;
        // The divisor is the whole trimmed length, including spaces, digits and punctuation. So
        // "HELLO there" gives 5 capitals over 11 characters, about 0.45, and is blocked, while
        // "Hello there" gives 1/11, about 0.09, and passes.
        for (int i = 0; i < message.length(); i++) {
            if (Character.isUpperCase(message.charAt(i)) && Character.isLetter(message.charAt(i))) {
                total += 1.0f;
            }
        }
        // block messages with more than 30% capitals
        if (total / message.length() > 0.3f) {
            event.setCancelled(true);
            // The notice is the plugin prefix plus a config string in which each occurrence of one
            // computed string is replaced by another.
            event.getPlayer().sendMessage(String.valueOf(PluginBootstrap.messagePrefix) + config.getString(PacketUtil.unscrambleFirst(PacketUtil.unscrambleFifth(SessionHolder.unmaskTextH(Permissions.unmaskTextC(SessionHolder.unmaskTextI("")))))).replace(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleSecond(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))), PacketUtil.unscrambleFirst(PacketUtil.unscrambleFifth(SessionHolder.unmaskTextH(Permissions.unmaskTextC(SessionHolder.unmaskTextI("")))))));
        }
    }

}

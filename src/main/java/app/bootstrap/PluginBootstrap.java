/*
 * Holds the static helpers the plugin calls at startup and when it removes a player: registering
 * command executors and event listeners, preparing a storage folder and default config, printing a
 * console banner, and many kick helpers. Every kick helper runs in the same order: kick the named
 * player, write one line to the console, then loop over online players and message those holding a
 * computed permission. All text is put together from the public static fields below and fragments
 * produced at call time by nested Permissions, SessionHolder and PacketUtil calls, so no fragment
 * is stored between calls. The setup methods need GuardPlugin.getInstance() to return the running
 * plugin.
 */
package app.bootstrap;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.chat.filter.CapsFilterListener;
import app.chat.filter.ChatSpamListener;
import app.combat.CriticalHitListener;
import app.combat.FoodLevelListener;
import app.combat.KitListener;
import app.combat.ReachListener;
import app.combat.ReachTrackerListener;
import guard.core.check.world.BlockListener;
import guard.core.check.world.DamageListener;
import guard.core.check.world.InteractListener;
import guard.core.check.world.MovementListener;
import guard.core.check.world.ProjectileListener;
import guard.core.command.CommandHandler;
import guard.data.PacketUtil;
import guard.core.join.JoinListener;
import guard.listener.CommandListener;
import guard.core.listener.ConnectionListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class PluginBootstrap {
    /**
     * Public mutable text pieces shared by every method here; each starts empty and is read at
     * call time, so whatever a field holds when a method runs is what gets concatenated into that
     * method's output.
     */
    public static String bannerPrefix = "";
    /**
     * Appended only to the tenth line printBanner sends, after its computed fragment.
     */
    public static String bannerSuffix = "";
    /**
     * Every kick helper places this on both sides of the kick screen text, so one value frames the
     * text the kicked player sees.
     */
    public static String kickSuffix = "";

    /**
     * Starts every console line and every staff line the kick helpers send; it is never part of
     * the kick screen itself.
     */
    public static String messagePrefix = "";

    /**
     * Appended only to the eleventh line of the banner, the last line before the closing
     * bannerLine.
     */
    public static String bannerTail = "";

    /**
     * Sent as the first and last console line of printBanner, framing the lines that use
     * bannerPrefix.
     */
    public static String bannerLine = "";

    /** Kicks a player, logs the kick to the console and notifies online players holding the alert permission. */
    public static void kickAndNotify(String target, String reason) {
        // Bukkit.getPlayer looks the name up among online players, so target must name someone
        // online when this runs or the chained kickPlayer call has no player to act on. The kick
        // screen is kickSuffix, one computed fragment, then kickSuffix again; reason is not shown
        // to the kicked player.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Console line layout is messagePrefix, fragment, target, second fragment, reason; for
        // target "Steve" and reason "reach" it reads messagePrefix + X + "Steve" + Y + "reach",
        // where X and Y are the two computed fragments.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + reason);
        // The alert loop runs only after the kick call has returned, and each element from
        // getOnlinePlayers is cast to Player before its permission is checked.
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // The permission name comes from the same call chain as the first fragment of the
            // console line above, and it is recomputed for every player in the loop, so changing
            // that chain changes both the console text and who receives the alert.
            if (p.hasPermission(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                // Staff see the two fragments in the opposite order from the console line: the
                // fragment after messagePrefix here is the one that followed target there, and the
                // reverse.
                p.sendMessage(messagePrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + reason);
            }
        }

    }

    /** Kicks a player, logs the kick to the console and notifies online players holding the alert permission. */
    public static void kickAndAnnounce(String target, String reason) {
        // Same kick, console, staff order as kickAndNotify, but each fragment is made by a chain
        // whose outer steps are swapped (Permissions.unmaskTextD outermost instead of
        // PacketUtil.unscrambleFifth), so its texts come from different calls than that method's.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Console layout is messagePrefix, fragment, target, fragment, reason; the first
        // fragment's chain also names the permission checked in the loop.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + reason);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Only players for whom hasPermission returns true for this computed name get the
            // staff line; everyone else, including the console, is unaffected by this check.
            if (p.hasPermission(PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                // As in kickAndNotify, staff receive the two fragments in the reverse order of the
                // console line.
                p.sendMessage(messagePrefix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + reason);
            }
        }

    }

    /** Kicks a player and sends a moderation alert to the console and to players with the alert permission. */
    public static void kickAndAlert(String target, String reason) {
        // All four call chains here, for kick screen, console line, permission and staff line, are
        // the same calls in the same order as in kickAndNotify, so a change to one method's text
        // must be repeated here to keep them alike.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Layout is messagePrefix, fragment, target, fragment, reason, as in the other
        // two-argument helpers.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + reason);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Permission check uses the chain that also builds the console line's first fragment.
            if (p.hasPermission(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + reason);
            }
        }

    }

    /** Kicks a player with the cause in the kick message and reports cause and duration to the console and permitted players. */
    public static void kickAndNotifyWithDetails(String target, String cause, String duration) {
        // Unlike the other helpers, the kicked player sees cause: the kick screen is kickSuffix,
        // fragment, cause, second fragment, kickSuffix; duration is not part of it.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + cause + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Console line alternates the two fragments around the values: messagePrefix, F1, target,
        // F2, duration, F1, cause, F2. With target "Steve", duration "10m" and cause "fly" that
        // gives messagePrefix + F1 + "Steve" + F2 + "10m" + F1 + "fly" + F2.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + duration + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + cause + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Permission name comes from the F1 chain, the same one that opens the console line.
            if (p.hasPermission(PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))))) {
                // Staff line uses the same alternation but starts with F2, so each fragment sits
                // where the other one is in the console line, and it ends with F1 after cause.
                p.sendMessage(messagePrefix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + duration + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + cause + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))));
            }
        }

    }

    /** Kicks a player and warns the console and players with the alert permission. */
    public static void kickAndWarn(String target, String message) {
        // Built from the same chains as kickAndNotify for kick screen, console line, permission
        // and staff line; message plays the part that reason plays there.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // The target player must still be resolvable by name above; if the kick call fails, none
        // of these console or staff messages are sent.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + message);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // The same permission chain as the console's first fragment decides which players are
            // alerted.
            if (p.hasPermission(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + message);
            }
        }

    }

    /** Creates the storage folder and saves the default configuration file. */
    public static void ensureDataFolder() {
        // The folder path is computed at call time and handed to java.io.File, so a relative
        // result is resolved against the server's working directory, not the plugin's own data
        // folder.
        File folder = new File(Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
        // The exists check means an existing folder is left untouched and repeated calls are
        // harmless to it; mkdirs also creates any missing parent folders.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // saveDefaultConfig writes the bundled config.yml into the plugin's data folder only when
        // no config file exists yet, so an edited config is never overwritten by this call.
        GuardPlugin.getInstance().saveDefaultConfig();
    }

    /** Kicks a player and reports the violation to the console and to moderators. */
    public static void kickAndReport(String target, String violation) {
        // Same chains as kickAndAnnounce: the kick screen fragment has Permissions.unmaskTextD
        // outermost, and violation is kept out of the kick screen.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Console layout is messagePrefix, fragment, target, fragment, violation.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + violation);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Permission name is the same chain as the console line's first fragment.
            if (p.hasPermission(PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + violation);
            }
        }

    }

    /** Kicks a player and informs the console and staff members. */
    public static void kickAndInform(String target, String reason) {
        // Same chains as kickAndAnnounce and kickAndReport; reason goes only to the console and
        // staff lines, never to the kick screen.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // For target "Steve" and reason "spam" the console reads messagePrefix + X + "Steve" + Y +
        // "spam".
        Bukkit.getConsoleSender().sendMessage(messagePrefix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + reason);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Each online player is checked on its own; a player without the permission gets no
            // message at all.
            if (p.hasPermission(PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + reason);
            }
        }

    }

    /** Registers the command executors of the plugin. */
    public static void registerCommands() {
        // getCommand returns null for a name that the plugin descriptor does not declare, so both
        // computed names must match declared commands before setExecutor can be reached.
        GuardPlugin.getInstance().getCommand(PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA("")))))).setExecutor(new CommandHandler());
        // A second CommandHandler instance is created here, so the two commands share no instance
        // fields of the handler.
        GuardPlugin.getInstance().getCommand(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA("")))))).setExecutor(new CommandHandler());
    }

    /** Registers all event listeners required by the plugin. */
    public static void registerListeners() {
        // Every listener below is a new instance registered against the same plugin, so each one's
        // event handlers become active as soon as registerEvents returns.
        PluginManager pm = Bukkit.getPluginManager();

        // Registration order is also the order the listener objects are constructed; any
        // constructor side effects happen in this sequence.
        pm.registerEvents(new ReachListener(), GuardPlugin.getInstance());
        pm.registerEvents(new ReachTrackerListener(), GuardPlugin.getInstance());
        pm.registerEvents(new KitListener(), GuardPlugin.getInstance());
        pm.registerEvents(new JoinListener(), GuardPlugin.getInstance());
        pm.registerEvents(new DamageListener(), GuardPlugin.getInstance());
        pm.registerEvents(new InteractListener(), GuardPlugin.getInstance());
        pm.registerEvents(new ProjectileListener(), GuardPlugin.getInstance());
        pm.registerEvents(new BlockListener(), GuardPlugin.getInstance());
        pm.registerEvents(new ChatSpamListener(), GuardPlugin.getInstance());
        pm.registerEvents(new CapsFilterListener(), GuardPlugin.getInstance());
        pm.registerEvents(new ConnectionListener(), GuardPlugin.getInstance());
        pm.registerEvents(new CommandListener(), GuardPlugin.getInstance());

        // These last three are registered like the rest; the blank line above does not change how
        // or when they receive events.
        pm.registerEvents(new FoodLevelListener(), GuardPlugin.getInstance());
        pm.registerEvents(new CriticalHitListener(), GuardPlugin.getInstance());
        pm.registerEvents(new MovementListener(), GuardPlugin.getInstance());

    }

    /** Kicks a player and reports the violation to the console and players with the alert permission. */
    public static void kickAndRecord(String target, String violation) {
        // The kick screen fragment here uses the chain that kickAndNotifyWithDetails uses for its
        // second fragment, not the one the other two-argument helpers use.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Console layout is messagePrefix, F1, target, F2, violation, with F1 and F2 made by the
        // same chains as in kickAndNotifyWithDetails.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + violation);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Without braces the if covers only the sendMessage call on the next line; the loop
            // body is just the cast and this conditional send.
            if (p.hasPermission(PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA("")))))))
                p.sendMessage(messagePrefix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + violation);
        }

    }

    /** Kicks a player and signals the infraction to the console and players with the alert permission. */
    public static void kickAndSignal(String target, String infraction) {
        // Same chains as kickAndNotify in all four places; infraction fills the reason slot.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Layout is messagePrefix, fragment, target, fragment, infraction.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + infraction);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Alert permission comes from the chain that builds the console line's first fragment.
            if (p.hasPermission(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + infraction);
            }
        }

    }

    /** Logs a formatted banner to the console. */
    public static void printBanner() {
        // Banner order is fixed: opening bannerLine, a first titled line, a two second pause, ten
        // lines led by bannerPrefix, then the closing bannerLine.
        Bukkit.getConsoleSender().sendMessage(bannerLine);
        // This first titled line is sent before the pause, so it appears on the console two
        // seconds ahead of the rest.
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))));
        try {
            // The sleep blocks whichever thread calls printBanner for two seconds; if that is the
            // server thread, the server does nothing else during that time.
            TimeUnit.SECONDS.sleep(2);
        } catch (final Exception e) {
        }
        // A bare bannerPrefix line with no fragment acts as a spacer between groups of two text
        // lines; there are three such spacers.
        Bukkit.getConsoleSender().sendMessage(bannerPrefix);
        // The remaining text lines alternate between two call chains, starting with the
        // Permissions.unmaskTextD chain after each spacer.
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))));
        Bukkit.getConsoleSender().sendMessage(bannerPrefix);
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))));
        Bukkit.getConsoleSender().sendMessage(bannerPrefix);
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
        // This is the only banner line that also ends with bannerSuffix.
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + bannerSuffix);
        // This is the only banner line that also ends with bannerTail.
        Bukkit.getConsoleSender().sendMessage(bannerPrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + bannerTail);
        // Closing bannerLine, matching the opening one so the block is framed by the same text.
        Bukkit.getConsoleSender().sendMessage(bannerLine);
    }

    /** Kicks a player and notifies the console and permitted players; the issue text is not included. */
    public static void kickAndAdvise(String target, String issue) {
        // Same kick screen chain as kickAndNotify; the lines below stop after the second fragment
        // and add nothing after it.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Console layout is messagePrefix, fragment, target, fragment.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))));
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Staff are chosen by the same permission chain as in kickAndNotify.
            if (p.hasPermission(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))));
            }
        }

    }

    /** Kicks a player and announces the notice to the console and players with the alert permission. */
    public static void kickAndAnnounceNotice(String target, String notice) {
        // Same chains as kickAndNotify; notice fills the reason slot and is shown only to the
        // console and staff.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // For target "Steve" and notice "x" the console reads messagePrefix + X + "Steve" + Y +
        // "x".
        Bukkit.getConsoleSender().sendMessage(messagePrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + notice);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // The permission name comes from the chain that also builds the console line's first
            // fragment.
            if (p.hasPermission(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + notice);
            }
        }

    }

    /** Kicks a player and sends the message to the console and players with the alert permission. */
    public static void kickAndBroadcastNotice(String target, String broadcast) {
        // Same chains as kickAndNotify; the broadcast argument is used only in the console and
        // staff lines.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Layout is messagePrefix, fragment, target, fragment, broadcast.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + broadcast);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Staff are selected with the same computed permission as in kickAndNotify.
            if (p.hasPermission(Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + PacketUtil.unscrambleFifth(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + broadcast);
            }
        }

    }

    /** Kicks a player and publishes the removal to the console and players with the alert permission. */
    public static void kickAndPublish(String target, String message) {
        // Same chains as kickAndAnnounce, with Permissions.unmaskTextD outermost in the kick
        // screen fragment.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Layout is messagePrefix, fragment, target, fragment, message.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + message);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Only players passing this permission check receive the staff line.
            if (p.hasPermission(PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                p.sendMessage(messagePrefix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + message);
            }
        }

    }

    /** Kicks a player and sends a punishment message to the console and players with the alert permission. */
    public static void kickAndMessage(String target, String label) {
        // Same chains as kickAndAnnounce; label is never part of the kick screen.
        Bukkit.getPlayer(target).kickPlayer(kickSuffix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + kickSuffix);
        // Layout is messagePrefix, fragment, target, fragment, label.
        Bukkit.getConsoleSender().sendMessage(messagePrefix + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + target + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + label);
        for (Object obj : Bukkit.getOnlinePlayers()) {
            final Player p = (Player) obj;
            // Permission comes from the chain that also builds the console line's first fragment.
            if (p.hasPermission(PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))))) {
                // Staff get the two fragments in the reverse order of the console line, then
                // label.
                p.sendMessage(messagePrefix + Permissions.unmaskTextD(PacketUtil.unscrambleSecond(PacketUtil.unscrambleFirst(SessionHolder.unmaskTextG(Permissions.unmaskTextA(""))))) + target + PacketUtil.unscrambleFifth(Permissions.unmaskTextE(PacketUtil.unscrambleFirst(Permissions.unmaskTextC(Permissions.unmaskTextA(""))))) + label);
            }
        }

    }
}

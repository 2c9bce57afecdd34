// Stand-in for the Minecraft server (CraftBukkit v1_8_R3): the host's console, written from what the plug-in calls.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads and enables the plug-in that plugin.yml names, then turns typed lines into the events a server fires. */
public class Console {
    static final String USAGE = "usage: join NAME X Y Z [op] | move NAME X Y Z [YAW PITCH] [air] | gamemode NAME MODE"
            + " | fly NAME on|off | hit NAME TARGET | food NAME LEVEL | chat NAME TEXT (/LABEL ARGS runs a command)"
            + " | quit NAME | block X Y Z MATERIAL | tick N";
    static final World world = new World();
    static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println(USAGE);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;)
            handle(line);
    }

    /** Reads plugin.yml from the class path, creates its main class and enables it. */
    public static JavaPlugin start() throws Exception {
        try (InputStream in = Console.class.getResourceAsStream("/plugin.yml")) {
            Map<?, ?> description = new Yaml().load(in);
            plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
            System.out.println("[server] Enabling " + description.get("name") + " " + description.get("version"));
            plugin.load(description);
            plugin.onEnable();
        }
        return plugin;
    }

    public static void handle(String line) throws InterruptedException {
        String[] w = line.trim().split("\\s+");
        try {
            run(w, line.trim());
        } catch (RuntimeException e) {
            System.out.println(e instanceof IllegalStateException ? e.getMessage() : USAGE);
        }
    }

    private static void run(String[] w, String line) throws InterruptedException {
        switch (w[0]) {
            case "":
                return;
            case "join":
                CraftPlayer joined = new CraftPlayer(w[1], new Location(world, num(w[2]), num(w[3]), num(w[4]), 0, 0));
                joined.op = w.length > 5 && w[5].equals("op");
                Bukkit.players.put(w[1], joined);
                System.out.println("[join] " + w[1] + (joined.op ? " (operator)" : ""));
                fire(new PlayerJoinEvent(joined));
                return;
            case "move":
                CraftPlayer mover = player(w[1]);
                boolean air = w[w.length - 1].equals("air");
                int numbers = w.length - 2 - (air ? 1 : 0);
                float yaw = numbers == 5 ? (float) num(w[5]) : mover.location.getYaw();
                float pitch = numbers == 5 ? (float) num(w[6]) : mover.location.getPitch();
                // The location is replaced before the event fires, and the event gets only the
                // player. On a server, a cancelled move sends the player back to where they were.
                mover.location = new Location(world, num(w[2]), num(w[3]), num(w[4]), yaw, pitch);
                mover.onGround = !air;
                fire(new PlayerMoveEvent(mover));
                return;
            case "gamemode":
                // Sets the mode without firing PlayerGameModeChangeEvent, which a server fires and
                // lets plug-ins cancel.
                player(w[1]).gameMode = GameMode.valueOf(w[2].toUpperCase());
                return;
            case "fly":
                player(w[1]).allowFlight = w[2].equals("on");
                return;
            case "hit":
                EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(w[1]), player(w[2]));
                fire(hit);
                System.out.println("[hit] " + w[1] + " -> " + w[2] + (hit.isCancelled() ? " cancelled" : ""));
                return;
            case "food":
                fire(new FoodLevelChangeEvent(player(w[1]), Integer.parseInt(w[2])));
                return;
            case "chat":
                CraftPlayer sender = player(w[1]);
                String text = line.split("\\s+", 3)[2];
                // The command runs directly, with no PlayerCommandPreprocessEvent fired first as a
                // server does.
                if (text.startsWith("/")) {
                    String[] words = text.substring(1).split(" ", -1);
                    PluginCommand command = plugin.getCommand(words[0]);
                    if (command == null)
                        sender.sendMessage("Unknown command.");
                    else
                        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                    return;
                }
                AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(sender, text);
                // Fired on the console's own thread, whereas a server fires this event off its
                // main thread for player chat.
                fire(chat);
                if (!chat.isCancelled())
                    System.out.println("<" + w[1] + "> " + text);
                return;
            case "quit":
                CraftPlayer leaving = player(w[1]);
                fire(new PlayerQuitEvent(leaving));
                Bukkit.players.remove(w[1]);
                System.out.println("[quit] " + w[1]);
                return;
            case "block":
                world.getBlockAt((int) num(w[1]), (int) num(w[2]), (int) num(w[3])).setType(Material.valueOf(w[4].toUpperCase()));
                return;
            case "tick":
                // The scheduler advances only on a tick line, 50 ms per tick, rather than twenty
                // times a second on its own.
                for (int i = Integer.parseInt(w[1]); i > 0; i--) {
                    Thread.sleep(50);
                    Bukkit.getScheduler().tick();
                }
                return;
            default:
                System.out.println(USAGE);
        }
    }

    private static void fire(Event event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    private static double num(String word) {
        return Double.parseDouble(word);
    }

    private static CraftPlayer player(String name) {
        CraftPlayer player = Bukkit.players.get(name);
        if (player == null)
            throw new IllegalStateException("no player " + name + " is online");
        return player;
    }
}

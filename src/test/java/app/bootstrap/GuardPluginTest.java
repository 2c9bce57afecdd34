package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import app.combat.FoodLevelListener;
import guard.core.command.CommandHandler;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the plug-in through the stand-in host, as its console does. */
public class GuardPluginTest {
    static JavaPlugin plugin;

    @BeforeClass
    public static void enable() throws Exception {
        plugin = Console.start();
    }

    /** Runs console lines and returns what the host and the plug-in printed. */
    static String console(String... lines) throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String line : lines)
                Console.handle(line);
        } finally {
            System.setOut(out);
        }
        out.print(printed);
        return printed.toString();
    }

    @Test
    public void startEnablesCommandsAndListeners() throws Exception {
        assertEquals(plugin, GuardPlugin.getInstance());
        assertTrue(FoodLevelListener.foodLimiter != null);
        assertTrue(plugin.getCommand("").getExecutor() instanceof CommandHandler);
        String out = console("join start1 0 64 0", "join start2 6 64 0", "hit start1 start2");
        assertTrue(out, out.contains("[kick] start1: "));
        assertNull(Bukkit.getPlayer("start1"));
    }
}

/*
 * Enables the plug-in once through the console host, feeds it typed console lines, and checks the
 * captured output and who is still online. The players, the trackers and the plug-in's static
 * fields persist between tests, so each test uses its own player names.
 */
package app.bootstrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import app.combat.FoodLevelListener;
import app.combat.KitListener;
import guard.core.command.CommandHandler;

import net.minecraft.server.v1_8_R3.Item;
import net.minecraft.server.v1_8_R3.ItemStack;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.Console;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives the plug-in through the stand-in host, as its console does. */
public class GuardPluginTest {
    static JavaPlugin plugin;

    @BeforeClass
    public static void enable() throws Exception {
        // This runs once for the class, so onEnable and the static setup it does happen a single
        // time for every test.
        plugin = Console.start();
    }

    /** Runs console lines and returns what the host and the plug-in printed. */
    static String console(String... lines) throws InterruptedException {
        // Swaps System.out for a buffer so that the host's println output can be returned. The
        // finally block restores the real stream even when a line throws, and the captured text is
        // then echoed to it.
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
        // start2 stands 6 blocks from start1 along x, and the first hit is expected to kick start1
        // already.
        String out = console("join start1 0 64 0", "join start2 6 64 0", "hit start1 start2");
        assertTrue(out, out.contains("[kick] start1: "));
        assertNull(Bukkit.getPlayer("start1"));
    }

    @Test
    public void reachTrackerKicksBeyondItsAllowance() throws Exception {
        String out = console("join track1 0 64 0", "join track2 4 64 0", "hit track1 track2");
        assertTrue(out, out.contains("[hit] track1 -> track2\n"));
        // The first hit, over 4 blocks, went through uncancelled. With track2 moved to 4.6, the
        // next hit must be both cancelled and a kick.
        out = console("move track2 4.6 64 0", "hit track1 track2");
        assertTrue(out, out.contains("[kick] track1: \n") && out.contains("[hit] track1 -> track2 cancelled"));
        assertNull(Bukkit.getPlayer("track1"));
    }

    @Test
    public void reachPastTheMovementAllowanceKicksWithTheReach() throws Exception {
        // After a hit over 4 blocks, reach1 steps back to x = -1. The next hit therefore spans 4 -
        // (-1) = 5.0 blocks, the figure the kick message must carry.
        console("join reach1 0 64 0", "join reach2 4 64 0", "hit reach1 reach2", "move reach1 -1 64 0");
        String out = console("hit reach1 reach2");
        assertTrue(out, out.contains("[kick] reach1: 5.0\n") && out.contains("[hit] reach1 -> reach2 cancelled"));
    }

    @Test
    public void criticalHitKicksOnlyInTheAirOverASolidBlock() throws Exception {
        // crit1's feet are in block 100, 65, 0, so the stone at 100, 64, 0 is directly below it.
        console("join crit1 100.5 65 0.5", "join crit2 102 65 0.5", "block 100 64 0 stone");
        // Each of these hits has something that should spare crit1: the first comes before the
        // airborne move, then in turn creative mode, allowed flight, water below, and water at
        // 100, 66, 0.
        console("hit crit1 crit2", "move crit1 100.5 65 0.5 air", "gamemode crit1 creative", "hit crit1 crit2",
                "gamemode crit1 survival", "fly crit1 on", "hit crit1 crit2", "fly crit1 off",
                "block 100 64 0 water", "hit crit1 crit2", "block 100 64 0 stone", "block 100 66 0 water", "hit crit1 crit2");
        assertNotNull(Bukkit.getPlayer("crit1"));
        // Clearing y 66 leaves crit1 airborne, in survival, without flight and over stone, which
        // must kick.
        String out = console("block 100 66 0 air", "hit crit1 crit2");
        assertTrue(out, out.contains("[kick] crit1: \n"));
        assertNull(Bukkit.getPlayer("crit1"));
    }

    @Test
    public void quickFoodRisesBeyondTheLimitKick() throws Exception {
        console("join food1 0 64 0");
        // Swings between 20 and 19, done limit() + 1 times, are expected to leave the player
        // online.
        for (int i = 0; i <= FoodLevelListener.foodLimiter.limit(); i++)
            console("food food1 20", "food food1 19");
        assertNotNull(Bukkit.getPlayer("food1"));
        // Exactly limit() rises from 10 to 11 still keep the player. With the limit of 3 from
        // onEnable, the 11 to 12 rise below is the fourth and kicks.
        for (int i = 0; i < FoodLevelListener.foodLimiter.limit(); i++)
            console("food food1 10", "food food1 11");
        assertNotNull(Bukkit.getPlayer("food1"));
        String out = console("food food1 11", "food food1 12");
        assertTrue(out, out.contains("[kick] food1: \n"));
        assertNull(Bukkit.getPlayer("food1"));
    }

    @Test
    public void kickReportReachesOperatorsOnly() throws Exception {
        console("join report1 0 64 0", "join reportOp 0 64 0 op", "join reportPlain 0 64 0");
        String out = "";
        // Only the last round's output is kept, and that round's rise is the one past the limit.
        for (int i = 0; i <= FoodLevelListener.foodLimiter.limit(); i++)
            out = console("food report1 10", "food report1 11");
        assertTrue(out, out.contains("[kick] report1: \n") && out.contains("[console] report1\n"));
        // The kick report reaches the player who joined with op, and never the plain one.
        assertTrue(out, out.contains("[to reportOp] report1\n"));
        assertFalse(out, out.contains("[to reportPlain]"));
    }

    @Test
    public void quitReleasesThePlayersPacketTracker() throws Exception {
        console("join leave1 0 64 0");
        Player player = Bukkit.getPlayer("leave1");
        // Join must add this Player object as a tracker key, and quit must remove it.
        assertTrue(KitListener.trackers.containsKey(player));
        console("quit leave1");
        assertFalse(KitListener.trackers.containsKey(player));
    }

    @Test
    public void randomGearDrawsEveryKind() {
        for (Supplier<ItemStack> draw : Arrays.<Supplier<ItemStack>>asList(KitListener::randomSword, KitListener::randomHelmet,
                KitListener::randomChestplate, KitListener::randomLeggings, KitListener::randomBoots)) {
            Set<Item> kinds = new HashSet<Item>();
            // Each slot's 200 draws are expected to yield exactly five different items.
            for (int i = 0; i < 200; i++)
                kinds.add(draw.get().getItem());
            assertEquals(5, kinds.size());
        }
    }
}

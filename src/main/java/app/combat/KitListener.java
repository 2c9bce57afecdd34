/*
 * Shows each player who lands a melee hit a fake player that only that player can see. The
 * attacker is marked as a recent attacker for 200 ticks, so the fake appears at most once in that
 * window. The fake gets a random online player's name, random armor and a sword, is hidden from
 * the tab list, is stored in fakePlayers and is despawned 50 ticks later. While it exists, each
 * move of its viewer teleports it to a spot behind, and each further hit plays animation 0 on it.
 * Separately, a PacketInterceptor is injected for each joining player and uninjected on quit. All
 * three collections are static and keyed by the Player object.
 */
package app.combat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import guard.data.FakePlayer;
import guard.data.PacketInterceptor;

import app.bootstrap.GuardPlugin;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.Items;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class KitListener implements Listener
{
    /**
     * Players who hit within the last 200 ticks; while listed, an attacker gets no new fake.
     */
    public static ArrayList<Player> recentAttackers = new ArrayList<Player>();
    /**
     * One fake per viewing player; a null lookup is what showFakePlayer and onMove take as no fake
     * active.
     */
    public static HashMap<Player, FakePlayer> fakePlayers = new HashMap<Player, FakePlayer>();
    public static HashMap<Player, PacketInterceptor> trackers = new HashMap<Player, PacketInterceptor>();
    
    
    @EventHandler
    public void onDamage(EntityDamageByEntityEvent evt)
    {
        if (!(evt.getDamager() instanceof Player))
            return;
        
        final Player damager = (Player) evt.getDamager();
        
        if (damager.getGameMode().equals(GameMode.CREATIVE))
            return;
        
        // Any hit while a fake is shown plays animation 0 on that fake, sent to the attacker.
        if (fakePlayers.containsKey(damager))
        {
            fakePlayers.get(damager).playAnimation(damager, 0);
        }
        
        if (!recentAttackers.contains(damager))
        {
            recentAttackers.add(damager);
            showFakePlayer(damager);
            
            // After 200 ticks the attacker is unlisted, so a later hit can spawn a new fake.
            Bukkit.getScheduler().runTaskLater(GuardPlugin.getInstance(), new Runnable()
            {
                @Override
                public void run()
                {
                    KitListener.recentAttackers.remove(damager);
                }
            }, 200L);
        }
    }
    
    public static ItemStack randomSword()
    {
        // Each of the five materials is equally likely; since nextInt(5) yields only 0 to 4, the
        // trailing null is not reached.
        switch (new Random().nextInt(5))
        {
            case 0:
                return new ItemStack(Items.WOODEN_SWORD);
            case 1:
                return new ItemStack(Items.STONE_SWORD);
            case 2:
                return new ItemStack(Items.GOLDEN_SWORD);
            case 3:
                return new ItemStack(Items.IRON_SWORD);
            case 4:
                return new ItemStack(Items.DIAMOND_SWORD);
        }
        
        return null;
    }
    
    public static ItemStack randomHelmet()
    {
        switch (new Random().nextInt(5))
        {
            case 0:
                return new ItemStack(Items.LEATHER_HELMET);
            case 1:
                return new ItemStack(Items.CHAINMAIL_HELMET);
            case 2:
                return new ItemStack(Items.GOLDEN_HELMET);
            case 3:
                return new ItemStack(Items.IRON_HELMET);
            case 4:
                return new ItemStack(Items.DIAMOND_HELMET);
        }
        return null;
    }
    
    public static ItemStack randomChestplate()
    {
        switch (new Random().nextInt(5))
        {
            case 0:
                return new ItemStack(Items.LEATHER_CHESTPLATE);
            case 1:
                return new ItemStack(Items.CHAINMAIL_CHESTPLATE);
            case 2:
                return new ItemStack(Items.GOLDEN_CHESTPLATE);
            case 3:
                return new ItemStack(Items.IRON_CHESTPLATE);
            case 4:
                return new ItemStack(Items.DIAMOND_CHESTPLATE);
        }
        return null;
    }
    
    public static ItemStack randomLeggings()
    {
        switch (new Random().nextInt(5))
        {
            case 0:
                return new ItemStack(Items.LEATHER_LEGGINGS);
            case 1:
                return new ItemStack(Items.CHAINMAIL_LEGGINGS);
            case 2:
                return new ItemStack(Items.GOLDEN_LEGGINGS);
            case 3:
                return new ItemStack(Items.IRON_LEGGINGS);
            case 4:
                return new ItemStack(Items.DIAMOND_LEGGINGS);
        }
        return null;
    }
    
    public static ItemStack randomBoots()
    {
        switch (new Random().nextInt(5))
        {
            case 0:
                return new ItemStack(Items.LEATHER_BOOTS);
            case 1:
                return new ItemStack(Items.CHAINMAIL_BOOTS);
            case 2:
                return new ItemStack(Items.GOLDEN_BOOTS);
            case 3:
                return new ItemStack(Items.IRON_BOOTS);
            case 4:
                return new ItemStack(Items.DIAMOND_BOOTS);
        }
        return null;
    }
    
    public static String randomOnlinePlayerName()
    {
        List<String> names = new ArrayList<String>();
        
        for (Player online : Bukkit.getOnlinePlayers())
        {
            names.add(online.getName());
        }
        
        // Picks uniformly among online players, possibly the viewer's own name; with nobody online
        // nextInt(0) would throw IllegalArgumentException.
        return names.get(new Random().nextInt(names.size()));
    }
    
    // Spawns a fake player behind the given player, visible only to that player
    public static void spawnFakePlayer(final Player player)
    {
        // Example: looking level along −Z gives direction (0, 0, −1); setting Y to −12 gives (0,
        // −12, −1), normalizing about (0, −0.997, −0.083), and multiplying by −12 about (0, 11.96,
        // 1.0), roughly 12 blocks above and one block behind.
        Location behind = player.getLocation().add(player.getLocation().getDirection().setY(-12).normalize().multiply(-12));
        // With Y set to 0 the offset is 12 blocks straight behind on the horizontal plane.
        Location behindLevel = player.getLocation().add(player.getLocation().getDirection().setY(0).normalize().multiply(-12));
        
        // A pitch of −30 or less means looking upward by at least 30 degrees; then the level spot
        // is used, otherwise the raised one.
        if (player.getLocation().getPitch() <= -30)
        {
            FakePlayer fake = new FakePlayer(randomOnlinePlayerName(), behindLevel);
            fake.spawn(player);
            // Slots go from 4 for the helmet down to 0 for the held sword; both branches differ
            // only in spawn location.
            fake.sendEquipment(player, 4, randomHelmet());
            fake.sendEquipment(player, 3, randomChestplate());
            fake.sendEquipment(player, 2, randomLeggings());
            fake.sendEquipment(player, 1, randomBoots());
            fake.sendEquipment(player, 0, randomSword());
            fake.removeFromTab(player);
            // put replaces any earlier entry without despawning it; showFakePlayer calls this only
            // when no entry exists.
            fakePlayers.put(player, fake);
        } 
        else
        {
            FakePlayer fake = new FakePlayer(randomOnlinePlayerName(), behind);
            fake.spawn(player);
            fake.sendEquipment(player, 4, randomHelmet());
            fake.sendEquipment(player, 3, randomChestplate());
            fake.sendEquipment(player, 2, randomLeggings());
            fake.sendEquipment(player, 1, randomBoots());
            fake.sendEquipment(player, 0, randomSword());
            fake.removeFromTab(player);
            fakePlayers.put(player, fake);
        }
    }
    
    public static void showFakePlayer(final Player player)
    {
        // The null check keeps a second fake from being spawned while one is still shown to this
        // player.
        if (fakePlayers.get(player) == null)
        {
            spawnFakePlayer(player);
            
            // 50 ticks later the fake is despawned and its entry removed.
            Bukkit.getScheduler().runTaskLater(GuardPlugin.getInstance(), new Runnable()
            {
                @Override
                public void run()
                {
                    KitListener.despawnFakePlayer(player);
                }
            }, 50L);
        }
    }
    
    public static void despawnFakePlayer(Player player)
    {
        // The guard makes repeated calls do nothing once the entry is gone.
        if (fakePlayers.containsKey(player))
        {
            fakePlayers.get(player).despawn(player);
            fakePlayers.remove(player);
        }
    }
    
    // Keeps an active fake player behind the moving player
    @EventHandler
    public void onMove(PlayerMoveEvent evt)
    {
        Player player = evt.getPlayer();
        
        // Same construction as spawnFakePlayer with 3 instead of 12: looking level along −Z gives
        // about (0, 2.85, 0.95), roughly three blocks above and one behind.
        Location behind = player.getLocation().add(player.getLocation().getDirection().setY(-3).normalize().multiply(-3));
        Location behindLevel = player.getLocation().add(player.getLocation().getDirection().setY(0).normalize().multiply(-3));
        
        // Both locations are computed on every move but only used when a fake is active.
        if (fakePlayers.get(player) != null)
        {
            if (player.getLocation().getPitch() <= -30)
            {
                fakePlayers.get(player).teleport(player, behindLevel);
            } 
            else
            {
                fakePlayers.get(player).teleport(player, behind);
            }
        }
    }
    
    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
        Player player = event.getPlayer();
        
        // The interceptor is stored before inject() so onQuit can find it to uninject.
        PacketInterceptor tracker = new PacketInterceptor(player);
        trackers.put(player, tracker);
        tracker.inject();
    }
    
    @EventHandler
    public void onQuit(PlayerQuitEvent event)
    {
        Player player = event.getPlayer();
        
        // Players whose join was not seen have no tracker and are skipped.
        if (trackers.containsKey(player))
        {
            trackers.get(player).uninject();
            trackers.remove(player);
        }
    }
    
}

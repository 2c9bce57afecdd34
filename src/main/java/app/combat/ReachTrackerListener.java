/*
 * Cancels a player's hit and kicks the attacker when the feet-to-feet distance to the victim
 * exceeds 4.5 blocks plus an allowance based on how far the attacker moved since their previous
 * hit. trackMovement runs first on each hit: it fills reachOffsets and records the current
 * position for the next hit. That position is held in a weak map, so entries for discarded Player
 * objects can be collected.
 */
package app.combat;

import app.bootstrap.Permissions;
import app.bootstrap.PluginBootstrap;
import app.bootstrap.SessionHolder;

import guard.data.PacketUtil;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ReachTrackerListener implements Listener
{
    
    private Map<Player, Location> lastLocations = new WeakHashMap<Player, Location>();
    /**
     * Index 0 holds squared horizontal movement, index 1 vertical movement or 0 on ground; shared
     * by all players and overwritten just before each read.
     */
    private double[] reachOffsets = new double[2];
    
    @EventHandler
    public void handle(EntityDamageByEntityEvent event)
    {
        Entity entity = event.getDamager();
        if (entity instanceof Player)
        {
            trackMovement(event);
            // Example: moving 1 block horizontally and 0.5 vertically gives offsets 1.0 and 0.5,
            // so the limit is 4.5 + 1.0 + 0.5 × 1.0 = 6.0; on a first hit both are 0 and the limit
            // is 4.5.
            if(event.getEntity().getLocation().distance(entity.getLocation()) > 4.5 +  reachOffsets[0] + reachOffsets[1] * reachOffsets[0])
            {
                event.setCancelled(true);
                
                PluginBootstrap.kickAndAnnounce(event.getDamager().getName(), PacketUtil.unscrambleChars(
                        SessionHolder.decodeWord(
                                SessionHolder.decodeText(
                                        Permissions.decipherChars(
                                                SessionHolder.decodeChars(
                                                        ""))))));
            }
        }
    }
    
    // Horizontal movement (squared) and vertical movement while airborne since the last hit
    public void trackMovement(EntityDamageByEntityEvent event)
    {
        Player player = (Player)event.getDamager();
        Location current = player.getLocation();
        // On a player's first hit the current location serves as its own baseline, so both offsets
        // come out 0.
        Location lastLocation = lastLocations.getOrDefault(player, current);
        reachOffsets[0] = Math.pow(current.getX() - lastLocation.getX(),2) + Math.pow(current.getZ() - lastLocation.getZ(),2);
        reachOffsets[1] = player.isOnGround() ? 0 : Math.abs(current.getY() - lastLocation.getY());
        // A fresh getLocation call supplies the stored baseline for the next hit.
        lastLocations.put(player, player.getLocation());
    }
    
}

/*
 * Cancels a hit and kicks the attacker when the straight-line distance between the attacker's eyes
 * and the victim's eyes exceeds 4.7 blocks. Only non-creative player attackers hitting living
 * entities are measured, and hits already cancelled by other listeners are skipped. The measured
 * distance, cut to at most four characters, is passed to the kick call with the message.
 */
package app.combat;

import app.bootstrap.Permissions;
import app.bootstrap.PluginBootstrap;
import app.bootstrap.SessionHolder;

import guard.data.PacketUtil;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ReachListener implements Listener
{
    /**
     * Euclidean distance over all three axes; a square root is never negative, so Math.abs leaves
     * the result unchanged.
     */
    public static double distance(Location one, Location two)
    {
        return Math.abs(Math.sqrt((two.getX() - one.getX()) * (two.getX() - one.getX()) + (two.getY() - one.getY()) * (two.getY() - one.getY()) + (two.getZ() - one.getZ()) * (two.getZ() - one.getZ())));
    }
    
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onReach(EntityDamageByEntityEvent evt)
    {
        if (!(evt.getDamager() instanceof Player))
            return;
        
        Player damager = (Player) evt.getDamager();
        
        if (damager.getGameMode().equals(GameMode.CREATIVE))
            return;
        
        if (!(evt.getEntity() instanceof LivingEntity))
            return;
        
        LivingEntity ent = (LivingEntity) evt.getEntity();
        
        double totalReach = 0;
        
        // Eye-to-eye distance between victim and attacker
        Location entityLoc = ent.getLocation().add(0, ent.getEyeHeight(), 0);
        // Adding each entity's own eye height measures eye to eye, so victims of different heights
        // give different results at the same feet positions.
        Location playerLoc = damager.getLocation().add(0, damager.getEyeHeight(), 0);
        
        totalReach += distance(entityLoc, playerLoc);
        
        String string = Double.toString(totalReach);
        
        if (totalReach > 4.7)
        {
            // Example: a reach of 4.8123 is reported as "4.81"; Math.min keeps a shorter string
            // whole.
            PluginBootstrap.kickAndNotifyWithDetails(damager.getName(), string.substring(0, Math.min(4, string.length())), SessionHolder.decode(
                    PacketUtil.unscrambleText(
                            Permissions.decipherLine(
                                    SessionHolder.decodeLine(
                                            Permissions.decipherWord(
                                                    ""))))));
            
            // The hit is cancelled after the kick call, in this handler only when the limit was
            // exceeded.
            evt.setCancelled(true);
        }
    }
    
}

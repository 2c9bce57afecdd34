/*
 * Cancels a player's melee hit and kicks the player when the hit comes while the player is not on
 * the ground, yet stands at a whole-number height directly on top of a solid block. Before that
 * test the handler exits for creative players, for players allowed to fly, for players with liquid
 * directly above or below them, and for players reported on the ground.
 */
package app.combat;

import app.bootstrap.Permissions;
import app.bootstrap.PluginBootstrap;
import app.bootstrap.SessionHolder;

import guard.data.PacketUtil;

import org.bukkit.GameMode;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class CriticalHitListener implements Listener
{
    /**
     * HIGHEST priority with ignoreCancelled means the check sees the outcome of other listeners
     * and skips hits they already cancelled.
     */
    @EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
    public void onCritical(EntityDamageByEntityEvent evt)
    {
        if (!(evt.getDamager() instanceof Player))
            return;
        
        Player damager = (Player) evt.getDamager();
        
        if (damager.getGameMode().equals(GameMode.CREATIVE))
            return;
        
        if (damager.getLocation().getBlock().getRelative(BlockFace.DOWN).isLiquid())
            return;
        
        if (damager.getLocation().getBlock().getRelative(BlockFace.UP).isLiquid())
            return;
        
        if (damager.isOnGround())
            return;
        
        if (damager.getAllowFlight())
            return;
        
        // Not on ground although standing exactly on top of a solid block
        if (damager.getLocation().getY() % 1 == 0 && damager.getLocation().getBlock()
                .getRelative(BlockFace.DOWN).getType().isSolid()) 
        {
            // Cancelling before the kick keeps the flagged hit from dealing its damage.
            evt.setCancelled(true);
            
            PluginBootstrap.kickAndBroadcastNotice(damager.getName(), SessionHolder.decode(
                    Permissions.decipher(
                            SessionHolder.decodeText(
                                    SessionHolder.decodeLine(
                                            PacketUtil.unscramble(""))))));
        }
    }
}

/*
 * Flags a player whose food level rises twice within one second. For each player name it keeps the
 * time and level of the last unpaired change. The first event stores a baseline, and the next
 * event is compared with it before both maps are cleared, so changes are judged in pairs rather
 * than in a sliding window. Each fast rise bumps a counter kept in GuardState under the static
 * foodLimiter, and once that counter has reached foodLimiter.limit() the counter is reset and the
 * player kicked. foodLimiter must be assigned before a fast rise occurs, because that branch
 * dereferences it.
 */
package app.combat;

import java.util.HashMap;

import app.guard.bootstrap.FoodLimiter;
import app.bootstrap.GuardState;
import app.bootstrap.Permissions;
import app.bootstrap.PluginBootstrap;
import app.bootstrap.SessionHolder;

import guard.data.PacketUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * FoodHack Check
 * 
 */
public class FoodLevelListener implements Listener
{
    /**
     * Keyed by player name; an entry exists only between the first and second event of a pair, and
     * the two maps are always written and cleared together.
     */
    private HashMap<String, Long> lastFoodTime = new HashMap<String, Long>();
    private HashMap<String, Integer> lastFoodLevel = new HashMap<String, Integer>();
    
    public static FoodLimiter foodLimiter;
    
    @EventHandler
    public void onFoodChange(FoodLevelChangeEvent evt)
    {
        if (!(evt.getEntity() instanceof Player))
            return;
        
        Player entity = (Player) evt.getEntity();
        
        if (!lastFoodTime.containsKey(entity.getName()))
        {
            lastFoodLevel.put(entity.getName(), evt.getFoodLevel());
            lastFoodTime.put(entity.getName(), System.currentTimeMillis());
            return;
        }
        
        // Example: a baseline stored at 10 000 ms with level 17, then an event at 10 600 ms with
        // level 18, counts as one fast rise; an event at 11 200 ms instead is simply discarded.
        if ((System.currentTimeMillis() - lastFoodTime.get(entity.getName())) < 1000)
        {
            if (lastFoodLevel.get(entity.getName()) < evt.getFoodLevel())
            {
                // If limit() returned 3, counts 0, 1 and 2 would be incremented and the fourth
                // fast rise, finding 3, resets and kicks.
                if (GuardState.countOf(foodLimiter, entity.getName()) < foodLimiter.limit())
                    GuardState.increment(foodLimiter, entity.getName());
                else
                {
                    GuardState.reset(foodLimiter, entity.getName());
                    PluginBootstrap.kickAndRecord(entity.getName(), Permissions.decipherText(
                            PacketUtil.unscrambleText(
                                    PacketUtil.unscrambleLine(
                                            PacketUtil.unscrambleWord(
                                                    SessionHolder.decodeChars(""))))));
                }
            }
            
            // Clearing the pair here makes the following event start a fresh baseline instead of
            // being compared with this one.
            lastFoodTime.remove(entity.getName());
            lastFoodLevel.remove(entity.getName());
        } 
        else
        {
            lastFoodTime.remove(entity.getName());
            lastFoodLevel.remove(entity.getName());
        }
    }
    
}

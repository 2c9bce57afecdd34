// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
    private final Entity entity;
    /**
     * Final here; Bukkit lets handlers change it with setFoodLevel.
     */
    private final int foodLevel;

    public FoodLevelChangeEvent(Entity entity, int foodLevel) {
        this.entity = entity;
        this.foodLevel = foodLevel;
    }

    public Entity getEntity() {
        return entity;
    }

    public int getFoodLevel() {
        return foodLevel;
    }
}

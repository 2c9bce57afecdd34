// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs each task once its number of ticks has passed; the host calls tick() once a tick. */
public class BukkitScheduler {
    private final List<Object[]> tasks = new ArrayList<Object[]>();
    private long currentTick;

    /**
     * The plugin is ignored; Bukkit rejects tasks of a disabled plug-in.
     */
    public void runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Object[] { currentTick + delay, task });
    }

    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        runTaskLater(plugin, task, delay);
    }

    public void tick() {
        currentTick++;
        for (Object[] task : new ArrayList<Object[]>(tasks)) {
            if ((Long) task[0] <= currentTick) {
                tasks.remove(task);
                ((Runnable) task[1]).run();
            }
        }
    }
}

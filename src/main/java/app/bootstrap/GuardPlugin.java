/*
 * On enable, the plug-in stores itself so that getInstance returns the running plug-in. It then
 * gives FoodLevelListener a limiter of three and calls the four PluginBootstrap steps in order.
 */
package app.bootstrap;

import app.combat.FoodLevelListener;
import app.guard.bootstrap.FoodLimiter;

import org.bukkit.plugin.java.JavaPlugin;

public class GuardPlugin extends JavaPlugin {
    private static GuardPlugin instance;

    public static GuardPlugin getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // This is set first, so getInstance is non-null for every step after it.
        instance = this;
        FoodLevelListener.foodLimiter = new FoodLimiter(3);
        PluginBootstrap.printBanner();
        PluginBootstrap.ensureDataFolder();
        PluginBootstrap.registerCommands();
        PluginBootstrap.registerListeners();
    }
}

// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private String name;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    /** Takes the plug-in's name and commands from its plugin.yml; the host calls it before onEnable. */
    public void load(Map<?, ?> description) {
        name = String.valueOf(description.get("name"));
        Map<?, ?> declared = (Map<?, ?>) description.get("commands");
        if (declared != null) {
            for (Object command : declared.keySet())
                commands.put(String.valueOf(command), new PluginCommand());
        }
    }

    public void onEnable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    /** Copies the plug-in's config.yml into plugins/NAME/ unless one is there. */
    public void saveDefaultConfig() {
        File file = new File(new File("plugins", name), "config.yml");
        if (file.exists())
            return;
        file.getParentFile().mkdirs();
        // No config.yml in the jar reaches Files.copy as null; Bukkit throws
        // IllegalArgumentException instead.
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            System.out.println("[error] Could not save " + file + ": " + e);
        }
    }
}

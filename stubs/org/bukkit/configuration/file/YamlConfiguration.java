// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<?, ?> values = new HashMap<Object, Object>();

    /** Reads the file with SnakeYAML; the configuration is empty where there is no such file. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                Object loaded = new Yaml().load(in);
                if (loaded instanceof Map)
                    config.values = (Map<?, ?>) loaded;
            } catch (IOException e) {
                System.out.println("[error] Cannot load " + file + ": " + e);
            }
        }
        return config;
    }

    public String getString(String path) {
        // This stub does not split dotted paths, unlike Bukkit's nested sections.
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }
}

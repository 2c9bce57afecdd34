// Stand-in for the Minecraft server's own classes (v1_8_R3), written from what the plug-in calls.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

/** Keeps the values it is given, by index. */
public class DataWatcher {
    private final Entity owner;
    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner) {
        this.owner = owner;
    }

    public void a(int index, Object value) {
        values.put(index, value);
    }
}

// Stand-in for the Minecraft server's Bukkit API (1.8.8), written from what the plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Registers listeners' @EventHandler methods and calls them for events, as a server does. */
public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<Object[]>();

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.getAnnotation(EventHandler.class) != null && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                handlers.add(new Object[] { listener, method });
            }
        }
    }

    /** Runs the handlers of the event in priority order, registration order within one priority. */
    public void callEvent(Event event) {
        List<Object[]> matching = new ArrayList<Object[]>();
        for (Object[] handler : handlers) {
            // Any handler whose parameter type the event is an instance of runs here, so handlers
            // taking a superclass such as PlayerEvent also fire; Bukkit instead dispatches through
            // each event class's own handler list.
            if (((Method) handler[1]).getParameterTypes()[0].isInstance(event))
                matching.add(handler);
        }
        matching.sort(Comparator.comparing(handler -> ((Method) handler[1]).getAnnotation(EventHandler.class).priority()));
        for (Object[] handler : matching) {
            Method method = (Method) handler[1];
            if (event.isCancelled() && method.getAnnotation(EventHandler.class).ignoreCancelled())
                continue;
            try {
                method.invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                System.out.println("[error] Could not pass " + event.getClass().getSimpleName() + " to "
                        + handler[0].getClass().getSimpleName() + ": " + e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

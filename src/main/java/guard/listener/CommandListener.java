/*
 * Declares no event handlers, so registering it handles no events.
 */
package guard.listener;

import org.bukkit.event.Listener;

public class CommandListener implements Listener {
}

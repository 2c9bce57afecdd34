/*
 * Declares no event handlers, so registering it handles no events.
 */
package guard.core.listener;

import org.bukkit.event.Listener;

public class ConnectionListener implements Listener {
}

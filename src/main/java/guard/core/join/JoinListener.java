/*
 * Declares no event handlers, so registering it handles no events.
 */
package guard.core.join;

import org.bukkit.event.Listener;

public class JoinListener implements Listener {
}

/*
 * Declares no event handlers, so registering it handles no events.
 */
package guard.core.check.world;

import org.bukkit.event.Listener;

public class MovementListener implements Listener {
}

/*
 * Holds one process-wide flag, initially false, that callers can test or set atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartupFlags {
    public static final AtomicBoolean initialized =
            new AtomicBoolean(false);
}

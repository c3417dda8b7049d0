/*
 * Logging base with a no-op log and default policy values for subclasses to override.
 */
package unnamed;

import java.util.logging.Level;

public abstract class LogHandlerBase {
    public PostComposables getPolicy() {
        return Policies.DEFAULT;
    }

    public WrappedValue getCharsetPolicy() {
        return WrappedValue.EMPTY;
    }

    public void log(String message, Level level, boolean z) {
    }
}

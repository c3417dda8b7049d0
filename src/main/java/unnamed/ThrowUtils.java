/*
 * Static helper that always throws IllegalArgumentException with the given message and never
 * returns normally.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ThrowUtils {
    public static final void throwIllegalArgument(@NotNull String message) {
        throw new IllegalArgumentException(message);
    }
}

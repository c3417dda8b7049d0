/*
 * Exposes one shared, eagerly created instance with no fields or behavior.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder2 {
    @NotNull
    public static final DefaultHolder2 instance = new DefaultHolder2();
}

/*
 * Holds a shared RangeSpec constant plus per-instance state: a Range built from (0, 0) and an
 * AtomicReference that starts out holding null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class SharedState {
    /**
     * The spec's single ItemSpec has an empty list and a null last argument.
     */
    public static final RangeSpec EMPTY = new RangeSpec(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new ItemSpec(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.EMPTY_LIST,
                            new ItemKey(4),
                            null)),
            null);

    public final Range range = new Range(0, 0);
    public final AtomicReference pendingRef = new AtomicReference<>();
}

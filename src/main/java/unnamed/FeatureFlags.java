/*
 * Two process-wide AtomicBoolean flags, both false at class load, read and set statically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FeatureFlags {

    public static final AtomicBoolean initialized =
            new AtomicBoolean(false);
    public static final AtomicBoolean started =
            new AtomicBoolean(false);
}

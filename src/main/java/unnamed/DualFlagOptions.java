/*
 * Immutable value holding two flags, enabled and whether it was set explicitly. The no-argument
 * constructor gives false for both. The boolean constructor sets explicit to true and stores the
 * given enabled value. equals and hashCode both use the two flags, so equal objects hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class DualFlagOptions extends MediaConstants
{
    public static final String keyExplicit;
    public static final String keyEnabled;
    public static final TaskDispatcher3 CREATOR2;
    public final boolean explicit;
    public final boolean enabled;

    public DualFlagOptions() {
        this.explicit = false;
        this.enabled = false;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof DualFlagOptions) {
            final DualFlagOptions dualFlagOptions = (DualFlagOptions)o;
            return this.enabled == dualFlagOptions.enabled && this.explicit == dualFlagOptions.explicit;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { this.explicit, this.enabled });
    }

    public DualFlagOptions(final boolean enabled) {
        this.explicit = true;
        this.enabled = enabled;
    }

    static {
        final int sdkInt = MainHandler.sdkInt;
        // Keys are the base-36 strings of 1 and 2, which are "1" and "2".
        keyExplicit = Integer.toString(1, 36);
        keyEnabled = Integer.toString(2, 36);
        CREATOR2 = new TaskDispatcher3(29);
    }
}

/*
 * Wraps any object in a version-specific value wrapper and routes equality, hashing and text
 * through it.
 */
package unnamed;

import android.os.Build;

public final class CompatWrapper {
    public final BaseValueWrapper impl;

    public CompatWrapper(BaseValueWrapper valueWrapper) {
        this.impl = valueWrapper;
    }

    public static CompatWrapper wrap(Object obj) {
        // A null input yields null rather than a wrapper. From API level 31 the SingleValueWrapper
        // subclass is used, and older releases get the base wrapper.
        if (obj == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            return new CompatWrapper(new SingleValueWrapper(obj));
        }
        return new CompatWrapper(new BaseValueWrapper(obj));
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof CompatWrapper)) {
            return false;
        }
        // equals defers to the wrapper, while hashCode and toString read the wrapped value
        // directly.
        return this.impl.equals(((CompatWrapper) obj).impl);
    }

    public final int hashCode() {
        return this.impl.value.hashCode();
    }

    public final String toString() {
        return this.impl.value.toString();
    }
}

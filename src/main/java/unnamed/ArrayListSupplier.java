/*
 * Supplies a new, empty ArrayList each time get is called. The list is presized to hold two values
 * per key, and that capacity is fixed when the supplier is built.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements Provider4, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        // The count is checked before it is stored. With the constant 2, the check passes every
        // time.
        BadgeKt.requireNonNegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override // unnamed.Provider4
    public final Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}

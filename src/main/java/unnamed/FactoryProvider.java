/*
 * InstanceSupplier whose variant decides what get returns. Variants 0 and 1 build a new object on
 * each call from the value of a nested FactoryProvider. Variant 2, produced by of, returns the
 * stored instance itself.
 */
package unnamed;

import android.content.Context;

public final class FactoryProvider implements InstanceSupplier {
    public final int variant;
    public final Object value;

    @Override
    public final Object get() {
        int i = this.variant;
        Object obj = this.value;
        switch (i) {
            case 0:
                // Expects value to be another FactoryProvider holding a ServiceConfig; any other
                // type throws ClassCastException.
                return new ConfiguredService((ServiceConfig) ((FactoryProvider) obj).value);
            case 1:
                return new SessionListener((Context) ((FactoryProvider) obj).value);
            default:
                return obj;
        }
    }

    public FactoryProvider(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    public static FactoryProvider of(Object obj) {
        if (obj != null) {
            return new FactoryProvider(obj, 2);
        }
        // A null instance throws through NullChecks.
        NullChecks.throwNullPointer("instance cannot be null");
        return null;
    }
}

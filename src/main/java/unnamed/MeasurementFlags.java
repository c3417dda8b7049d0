/*
 * Creates boolean flags from the default flag source URI. Each flag defaults to true, and only the
 * two store flags are kept in fields.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlags {
    public static final BooleanFlag storeNullSafelistFlag;
    public static final BooleanFlag storeSafelistFlag;
    static {
        Uri uri = FlagSourceUris.defaultUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        // The flag returned here is not assigned to any field.
        factory.createFlag("measurement.collection.event_safelist", true);
        storeNullSafelistFlag = factory.createFlag("measurement.service.store_null_safelist", true);
        storeSafelistFlag = factory.createFlag("measurement.service.store_safelist", true);
    }
}

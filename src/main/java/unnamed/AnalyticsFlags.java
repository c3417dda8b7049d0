/*
 * Holds one boolean flag with default true, built once from the flag source URI when the class
 * loads.
 */
package unnamed;

import android.net.Uri;

public final class AnalyticsFlags {
    public static final BooleanFlag fixEngagementFlag;

    static {
        Uri uri = FlagUris.get();
        fixEngagementFlag = new FlagConfig(uri, true, true).booleanFlag("measurement.fix_engagement_on_reset_analytics_data", true);
    }
}

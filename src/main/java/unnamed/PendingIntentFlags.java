/*
 * Holds one int, chosen once when the class loads from the device's SDK level, for use with
 * PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int PENDING_MUTABLE_FLAG;

    static {
        // PendingIntent.FLAG_MUTABLE exists from API 31. Older releases get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PENDING_MUTABLE_FLAG = PendingIntent.FLAG_MUTABLE;
        } else {
            PENDING_MUTABLE_FLAG = 0;
        }
    }
}

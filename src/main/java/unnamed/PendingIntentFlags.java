package unnamed;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int PENDING_MUTABLE_FLAG;

    static {
        // 33554432 is 1 << 25, PendingIntent.FLAG_MUTABLE, which exists from API 31. Older
        // releases get 0.
        if (Build.VERSION.SDK_INT >= 31) {
            PENDING_MUTABLE_FLAG = 33554432;
        } else {
            PENDING_MUTABLE_FLAG = 0;
        }
    }
}

/*
 * Looks up the activity manager and display metrics for a context and derives a cache scale from
 * them: 1 on ordinary devices and 0 when the system reports a low-RAM device.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class DeviceMemoryInfo {
    public float cacheScale = 1;

    public final Context context;
    public final ActivityManager activityManager;
    public final SwitchDelegate metrics;

    public DeviceMemoryInfo(final Context context) {
        this.context = context;
        // "activity" is the name under which the system registers its ActivityManager, which is
        // what makes the cast below valid.
        Object systemService = context.getSystemService("activity");

        this.activityManager = (ActivityManager)systemService;
        this.metrics = new SwitchDelegate(context.getResources().getDisplayMetrics(), 21);
        if (this.activityManager.isLowRamDevice()) {
            this.cacheScale = 0.0f;
        }
    }
}

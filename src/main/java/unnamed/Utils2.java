/*
 * Static helpers. triangleArea returns the unsigned area of a triangle packed as six floats.
 * createTracker builds an ImageDetector whose scan settings carry device capabilities only on API
 * 31 and above.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class Utils2 {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    // Area of the triangle given as x1, y1, x2, y2, x3, y3 (shoelace formula).
    public static float triangleArea(float[] points) {
        // Fewer than six values yield 0, and values after the sixth are ignored.
        if (points.length < 6) {
            return 0.0F;
        }
        float x1 = points[0];
        float y1 = points[1];
        float x2 = points[2];
        float y2 = points[3];
        float x3 = points[4];
        float y3 = points[5];
        // For (0,0), (4,0), (0,3), only x2*y3 = 12 is nonzero, so area = 12 * 0.5 = 6.
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    public static final ImageDetector createTracker(Context context) {
        AppInfo appInfo = new AppInfo(context, 0);
        // Below API 31 the capabilities are fixed at 0.
        int capabilities = Build.VERSION.SDK_INT >= 31 ? DeviceCapabilities.INSTANCE.getCapabilities(context) : 0;
        return new ImageDetector(appInfo, new ScanSettings(capabilities));
    }
}

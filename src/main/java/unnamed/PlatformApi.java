package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.os.Trace;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

public abstract class PlatformApi {
    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int i) {
        // 0 is passed as the original timeout, and i is passed as the UI content flags.
        return accessibilityManager.getRecommendedTimeoutMillis(0, i);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int i, int i2, int i3) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(i, i2, i3);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void doNothing() {
    }

    public static void setTraceCounter(long j) {
        Trace.setCounter("RenderWindow", j);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setRenderNodePosition(RenderNode renderNode, int i, int i2) {
        // Anchored at 0,0, so i and i2 act as width and height.
        renderNode.setPosition(0, 0, i, i2);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set earlier.
        notificationManager.setNotificationDelegate((String) null);
    }
}

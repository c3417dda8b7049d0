/*
 * Collects static wrappers around single Android framework calls. Each wrapper forwards its
 * arguments and adds a fixed constant where the call needs one.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;
import android.os.Trace;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

public abstract class PlatformApi {
    /**
     * Asks the accessibility service for a timeout in milliseconds, adjusted for the given content
     * flags, starting from a base of zero.
     */
    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager, int uiContentFlags) {
        // 0 is passed as the original timeout, and uiContentFlags is passed as the UI content flags.
        return accessibilityManager.getRecommendedTimeoutMillis(0, uiContentFlags);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void doNothing() {
    }

    public static void setTraceCounter(long counterValue) {
        // Every call writes to the same fixed counter name, so successive values form one trace
        // track.
        Trace.setCounter("RenderWindow", counterValue);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Sets a fixed package as the notification delegate, and clearNotificationDelegate resets
        // it by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setRenderNodePosition(RenderNode renderNode, int width, int height) {
        // Anchored at 0,0, so width and height are the right and bottom edges.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate((String) null);
    }
}

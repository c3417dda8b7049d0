package unnamed;

import com.valvodor.loyalfanscreator.ui.activity.videocall.EndVideoCallActivity;
import com.valvodor.loyalfanscreator.ui.activity.videocall.IncomingVideoCallActivity;
import com.valvodor.loyalfanscreator.ui.activity.videocall.VideoCallActivity;

import dalvik.system.DelegateLastClassLoader;

/**
 * Centralizes the window-flag changes that control whether the Activity appears
 * over the lock screen and whether it turns the screen on when it launches.
 */
public abstract class VideoCallWindowFlags {

    /**
     * setShowWhenLocked and setTurnScreenOn are Activity methods that exist only from API 27, so
     * every helper here needs that level at run time.
     */
    public static void showVideoCallOverLockScreen(VideoCallActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showEndCallOverLockScreen(EndVideoCallActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void showIncomingCallOverLockScreen(IncomingVideoCallActivity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnVideoCallScreenOn(VideoCallActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void turnEndCallScreenOn(EndVideoCallActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void turnIncomingCallScreenOn(IncomingVideoCallActivity activity) {
        activity.setTurnScreenOn(true);
    }

    public static void doNothing() {
    }

    /**
     * Builds a child-first {@link DelegateLastClassLoader} that loads classes from
     * the given dex path before asking the parent.
     */
    public static DelegateLastClassLoader createClassLoader(
            ClassLoader parent, String dexPath) {
        // DelegateLastClassLoader also needs API 27. Its constructor takes the dex path first, the
        // reverse of this method's parameter order.
        return new DelegateLastClassLoader(dexPath, parent);
    }
}

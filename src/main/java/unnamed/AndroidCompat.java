/*
 * Collects one-line static wrappers around Android framework and AppCompat methods. Each takes the
 * framework object as a parameter and returns its result unchanged, so callers reach these methods
 * through this class. The Icon helpers accept Object and cast it, so anything other than an
 * android.graphics.drawable.Icon fails with ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class AndroidCompat {

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    /**
     * Always passes 0, which the framework defines as no semantic action.
     */
    public static void setSemanticAction(Notification.Action.Builder builder) {
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration configuration) {
        return configuration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * Same call as createAsync; both return a Handler whose messages are asynchronous, so
     * synchronization barriers on the looper do not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }

    /**
     * Posts the task under the string token retry_token. Handler matches tokens by identity, and
     * string literals are interned, so removeCallbacksAndMessages with the same literal cancels
     * the task. The call returns false when the looper is exiting.
     */
    public static boolean postDelayedWithToken(Handler handler, RetryTask task, long delayMillis) {
        return handler.postDelayed(task, "retry_token", delayMillis);
    }

    /**
     * Returns one of the Icon TYPE constants; the uri, resource-id and resource-package accessors
     * below apply only to matching types.
     */
    public static int getIconType(Object icon) {
        return ((Icon)icon).getType();
    }

    /**
     * Calls getNetwork and discards the result.
     */
    public static void loadNetwork(JobParameters parameters) {
        parameters.getNetwork();
    }

    public static Uri getIconUri(Object icon) {
        return ((Icon)icon).getUri();
    }

    public static int getIconResId(Object icon) {
        return ((Icon)icon).getResId();
    }

    /**
     * getClass throws NullPointerException if the framework returned null, so callers never
     * receive null.
     */
    public static String getProcessName() {
        String processName = Application.getProcessName();
        processName.getClass();
        return processName;
    }

    public static long getLongVersionCode(PackageInfo info) {
        return info.getLongVersionCode();
    }

    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView view) {
        return view.getTextMetricsParams();
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static List getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    public static String getIconResPackage(Object object) {
        return ((Icon) object).getResPackage();
    }
}

/*
 * Holds three shared Compose lambda instances and two static helpers. One helper decides once
 * whether notification delegation is enabled from the app manifest meta-data and, on newer
 * Android, runs a task with that setting. The other reports a class that was subscribed more than
 * once as a ProtocolViolationException.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

public abstract class ProxyNotificationSetup {
    public static final ComposableLambda firstLazy = ComposableLambdaKt.composableLambdaInstance(-174828217, false, new ComposeLambda(24));
    public static final ComposableLambda secondLazy = ComposableLambdaKt.composableLambdaInstance(148620720, false, new ComposeLambda(25));
    public static final ComposableLambda thirdLazy = ComposableLambdaKt.composableLambdaInstance(1325060637, false, new ComposeLambda(26));

    public static void initNotificationDelegation(Context context) {
        boolean enabled;
        // Nothing runs once the proxy_notification_initialized preference is true. This method
        // only reads that flag and never writes it.
        if (!NotificationPreferences.get(context).getBoolean("proxy_notification_initialized", false)) {
            try {
                Context applicationContext = context.getApplicationContext();
                PackageManager packageManager = applicationContext.getPackageManager();
                // 128 is PackageManager.GET_META_DATA, without which metaData is not filled in. A
                // null PackageManager leaves applicationInfo null, which counts as enabled.
                ApplicationInfo applicationInfo = packageManager != null ? packageManager.getApplicationInfo(applicationContext.getPackageName(), 128) : null;
                // Delegation is on by default. It is off only when the meta-data contains the key
                // with the value false.
                enabled = applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled") || applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
            } catch (PackageManager.NameNotFoundException ignored) {
                // A package that cannot be found is also treated as enabled.
                enabled = true;
            }
            // API 29 is Android 10. Below it, the init task is not run and
            // PairUtils.complete(null) is called instead.
            if (Build.VERSION.SDK_INT >= 29) {
                CompletionCallback callback = new CompletionCallback();
                new ProxyNotificationInitTask(context, enabled, callback).run();
            } else {
                PairUtils.complete(null);
            }
        }
    }

    public static void reportMultipleSubscription(Class clazz) {
        // getName gives the fully qualified class name, and that is what appears twice in the
        // message.
        String simpleName = clazz.getName();
        // The exception is handed to FragmentNavigator.onError rather than being thrown from this
        // method.
        FragmentNavigator.onError(new ProtocolViolationException(StringUtils.concat("It is not allowed to subscribe with a(n) ", simpleName, " multiple times. Please create a fresh instance of ", simpleName, " and subscribe that to the target source instead.")));
    }
}

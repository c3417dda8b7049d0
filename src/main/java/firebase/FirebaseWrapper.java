package firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's access to crash reporting: non-fatal problems are recorded through it. Firebase is
 * started from the app's configuration if its provider has not done so yet (a host that runs no
 * content providers).
 */
public final class FirebaseWrapper {
    public FirebaseWrapper(Context context) {
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
    }

    public final void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}

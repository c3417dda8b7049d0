package firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's access to crash reporting: non-fatal problems are recorded through it.
 */
public final class FirebaseWrapper {
    public final void recordException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}

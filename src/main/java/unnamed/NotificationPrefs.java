/*
 * Reads and writes notification settings in SharedPreferences. The two in-app flags are stored per
 * logged-in user, with the session's user uuid appended to the key, and default to true. The push
 * token uses one fixed key.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class NotificationPrefs {

    public final SharedPreferences prefs;
    public final AppPrefsCameraHelper session;

    public final boolean isInAppNotificationsEnabled() {
        final String key = ".inAppMessageNotificationsEnabled.key_" + session.getLoggedInUserUuid();
        return prefs.getBoolean(key, true);
    }

    public final boolean isInAppSoundEnabled() {
        final String key = ".inAppMessageNotificationsSoundEnabled.key_" + session.getLoggedInUserUuid();
        return prefs.getBoolean(key, true);
    }

    /**
    Returns push notification token
     */
    public final String getPushToken() {
        String result = prefs.getString(".pnFirebaseToken" + ".key", "");
        // A null result is also mapped to the empty string, so callers always get a non-null
        // token.
        if(result != null) {
            return result;
        } else {
            return "";
        }
    }

    /**
     * Save push notification token
     */
    public final void setPushToken(@NonNull String token) {
        token.getClass();
        // apply writes asynchronously, so this prefs object sees the new token at once but it may
        // reach disk later.
        prefs.edit().putString(".pnFirebaseToken" + ".key", token).apply();
    }

    public NotificationPrefs(@NonNull SharedPreferences prefs, @NonNull AppPrefsCameraHelper session) {
        prefs.getClass();
        this.prefs = prefs;
        this.session = session;
    }
}

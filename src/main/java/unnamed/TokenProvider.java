package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The signed-in user's access token, as stored in the app's preferences under ".accessToken.key"
 * (written at login and by the token refresh, removed at logout), and the User-Agent the API
 * requests carry.
 */
public final class TokenProvider {
    public static final String ACCESS_TOKEN_KEY = ".accessToken.key";
    public static final String PUSH_TOKEN_KEY = ".pushToken.key";

    public final Context context;
    public final SharedPreferences prefs;

    public TokenProvider(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** Empty when no user is signed in. */
    public final String getAccessToken() {
        return prefs.getString(ACCESS_TOKEN_KEY, "");
    }

    public final String getToken() {
        return getAccessToken();
    }

    public final String token() {
        return getAccessToken();
    }

    public final String getPushToken() {
        return prefs.getString(PUSH_TOKEN_KEY, "");
    }

    public final String getUserAgent() {
        String version = "?";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // the version stays "?"
        }
        return "LoyalfansCreator/" + version + " (Android " + Build.VERSION.RELEASE + ")";
    }
}

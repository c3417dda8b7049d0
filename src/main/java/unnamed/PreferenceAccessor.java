package unnamed;

import android.content.SharedPreferences;

/**
 * Access to the app's preferences (kind 23), as AppComponent builds it.
 */
public final class PreferenceAccessor {
    public final SharedPreferences preferences;
    public final int kind;

    public PreferenceAccessor(SharedPreferences preferences, int kind) {
        this.preferences = preferences;
        this.kind = kind;
    }
}

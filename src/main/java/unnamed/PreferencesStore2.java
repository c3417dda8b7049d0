/*
 * Holds one SharedPreferences instance and rejects null at construction with a
 * NullPointerException.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesStore2 {
    public final SharedPreferences preferences;

    public PreferencesStore2(SharedPreferences preferences) {
        if (preferences == null) {
            throw null;
        }
        this.preferences = preferences;
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Storage of the app: its context and preferences.
 */
public final class LocalStorage {
    public final Context context;
    public final SharedPreferences preferences;

    public LocalStorage(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}

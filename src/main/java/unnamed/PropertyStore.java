package unnamed;

import android.content.SharedPreferences;
import com.google.gson.Gson;

/**
 * Typed values kept in the app's preferences as JSON.
 */
public final class PropertyStore {
    public final SharedPreferences preferences;
    public final Gson gson;

    public PropertyStore(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }
}

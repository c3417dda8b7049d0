package unnamed;

import android.content.SharedPreferences;
import com.google.gson.Gson;

/**
 * Objects kept in the app's preferences as JSON.
 */
public final class JsonPreferences {
    public final SharedPreferences preferences;
    public final Gson gson;

    public JsonPreferences(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }
}

/*
 * Turns a settings JSON object and its source into AppSettings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonModelParser {
    AppSettings parse(SettingsJsonSource source, JSONObject jsonObject) throws JSONException;
}

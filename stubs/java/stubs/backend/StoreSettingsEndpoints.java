/*
 * Stand-in for the backend's audio and video store settings, on the paths and JSON of the app's
 * UserSettingsApi, state in memory (per account: default price, original download allowed, and how many of
 * the store's items allow the download):
 *   GET  v2/settings/audios-store, v2/settings/videos-store                  the store's settings
 *   POST v2/settings/audios-store, v2/settings/videos-store                  sets default_price (1 to 30);
 *                                                                            a missing price is refused
 *   POST v2/settings/audios-store/allow-download, .../videos-store/allow-download
 *        allow_..._original_download sets the default; action enable/disable applies it to every item
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class StoreSettingsEndpoints implements BackendServer.Endpoints {

    private static final class Store {
        double defaultPrice = 4.99;
        boolean allowDownload;
        /** The store's items, and how many of them allow the original download. */
        int items = 2, downloadable;
    }

    private final Map<String, Store> stores = new LinkedHashMap<>();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        String kind;
        if (path.startsWith("v2/settings/audios-store")) kind = "audio";
        else if (path.startsWith("v2/settings/videos-store")) kind = "video";
        else return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        Store store = stores.computeIfAbsent(kind + " " + email, key -> new Store());
        String rest = path.substring(("audio".equals(kind) ? "v2/settings/audios-store" : "v2/settings/videos-store").length());
        switch (rest) {
            case "": {
                if (body.size() == 0) return settings(kind, store);
                String price = BackendServer.text(body, "default_price");
                if (price == null || price.isEmpty()) return BackendServer.error(422, "The default price field is required.");
                double value;
                try {
                    value = Double.parseDouble(price);
                } catch (NumberFormatException notANumber) {
                    return BackendServer.error(422, "The default price must be a number.");
                }
                if (value < 1 || value > 30) return BackendServer.error(422, "The default price must be between 1 and 30.");
                store.defaultPrice = value;
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                return new Object[] {200, json};
            }
            case "/allow-download": {
                String action = BackendServer.text(body, "action");
                String allow = BackendServer.text(body, "allow_" + kind + "_store_original_download");
                if (action != null) {
                    if (!"enable".equals(action) && !"disable".equals(action)) return BackendServer.error(422, "The selected action is invalid.");
                    store.downloadable = "enable".equals(action) ? store.items : 0;
                } else if (allow != null) {
                    store.allowDownload = Boolean.parseBoolean(allow);
                } else {
                    return BackendServer.error(422, "The action field is required.");
                }
                return settings(kind, store);
            }
            default: return null;
        }
    }

    private static Object[] settings(String kind, Store store) {
        JsonObject settings = new JsonObject();
        settings.addProperty("allow_" + kind + "_store_original_download", store.allowDownload);
        settings.addProperty("default_price", store.defaultPrice);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add(kind + "_store_settings", settings);
        return new Object[] {200, json};
    }
}

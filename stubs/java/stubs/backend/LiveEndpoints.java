/*
 * Stand-in for the backend's stream prices (issue 18, stream settings), on the paths and JSON of the app's
 * UserSettingsApi, state in memory per account:
 *   GET  v2/settings/prices   the account's prices (private_price is the stream price per minute)
 *   POST v2/settings/prices   sets private_price (1 to 30; a missing price is refused)
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class LiveEndpoints implements BackendServer.Endpoints {

    private final Map<String, Double> privatePrices = new LinkedHashMap<>();

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (!"v2/settings/prices".equals(path)) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        if (body.size() > 0) {
            String price = BackendServer.text(body, "private_price");
            if (price == null || price.isEmpty()) return BackendServer.error(422, "The private price field is required.");
            double value;
            try {
                value = Double.parseDouble(price);
            } catch (NumberFormatException notANumber) {
                return BackendServer.error(422, "The private price must be a number.");
            }
            if (value < 1 || value > 30) return BackendServer.error(422, "The private price must be between 1 and 30.");
            privatePrices.put(email, value);
        }
        JsonObject prices = new JsonObject();
        prices.addProperty("private_price", privatePrices.getOrDefault(email, 3.99));
        prices.addProperty("videocall_price", 4.99);
        prices.addProperty("message_price", 1.99);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("prices", prices);
        return new Object[] {200, json};
    }
}

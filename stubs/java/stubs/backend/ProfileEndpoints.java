/*
 * Stand-in for the backend's profile-editing calls, on the paths and JSON of the app's
 * UserSettingsApi, state in memory per account:
 *   GET    v2/profile                       (BackendServer.profile) gets the stored details through addDetails
 *   POST   v2/profile/me                    saves the public details (about, artist_type, stage_location,
 *                                            facebook, twitter, instagram, youtube, tiktok)
 *   POST   v2/profile/keywords              adds a keyword ({keyword}); answers it with its new id
 *   DELETE v2/profile/keywords/{id}         removes one
 *   POST   v2/settings/set-subscription-status  opens or closes the profile to subscribers ({value})
 *   POST   v2/settings/prices               with subscription_price: the subscription price (1 to 50), shown in
 *                                            GET me's balance (addPrices) and GET v2/profile's details
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ProfileEndpoints implements BackendServer.Endpoints {

    private static final String[] FIELDS = {
            "about", "artist_type", "stage_location", "facebook", "twitter", "instagram", "youtube", "tiktok"};

    /** Each account's saved details and keywords, by e-mail. */
    private static final Map<String, JsonObject> DETAILS = new HashMap<>();
    private static int nextKeywordId = 1;

    private static synchronized JsonObject detailsOf(String email) {
        return DETAILS.computeIfAbsent(email, e -> {
            JsonObject details = new JsonObject();
            for (String field : FIELDS) details.addProperty(field, "");
            details.addProperty("accept_subscriptions", true);
            details.add("keywords", new JsonArray());
            return details;
        });
    }

    /** Puts the account's saved profile details into the details of GET v2/profile. */
    static void addDetails(String email, JsonObject details) {
        for (Map.Entry<String, JsonElement> field : detailsOf(email).entrySet()) {
            details.add(field.getKey(), field.getValue().deepCopy());
        }
    }

    /** Puts the account's subscription price, once set, into GET me's balance. */
    static void addPrices(String email, JsonObject balance) {
        JsonElement price = detailsOf(email).get("subscription_price");
        if (price != null) balance.add("subscription_price", price.deepCopy());
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (path.equals("v2/settings/prices") && body.has("subscription_price")) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            return setSubscriptionPrice(detailsOf(email), BackendServer.text(body, "subscription_price"));
        }
        if (!path.startsWith("v2/profile/") && !path.equals("v2/settings/set-subscription-status")) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        JsonObject details = detailsOf(email);
        JsonArray keywords = details.getAsJsonArray("keywords");
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        if (path.equals("v2/settings/set-subscription-status")) {
            details.addProperty("accept_subscriptions", body.has("value") && body.get("value").getAsBoolean());
            json.add("accept_subscriptions", details.get("accept_subscriptions"));
            return new Object[] {200, json};
        }
        if (path.equals("v2/profile/me")) {
            for (String field : FIELDS) {
                if (body.has(field) && !body.get(field).isJsonNull()) details.add(field, body.get(field));
            }
            json.addProperty("name", server.accountOf(email).name);
            json.addProperty("display_name", BackendServer.text(body, "slug"));
            return new Object[] {200, json};
        }
        if (path.equals("v2/profile/keywords")) {
            String text = BackendServer.text(body, "keyword");
            if (text == null || text.isBlank()) return BackendServer.error(422, "The keyword field is required.");
            JsonObject keyword = new JsonObject();
            keyword.addProperty("keyword", text);
            keyword.addProperty("id", nextKeywordId++);
            keywords.add(keyword);
            json.add("keyword", keyword);
            return new Object[] {200, json};
        }
        if (path.startsWith("v2/profile/keywords/")) {
            String id = path.substring("v2/profile/keywords/".length());
            for (int i = 0; i < keywords.size(); i++) {
                if (keywords.get(i).getAsJsonObject().get("id").getAsString().equals(id)) keywords.remove(i);
            }
            return new Object[] {200, json};
        }
        return null;
    }

    private static Object[] setSubscriptionPrice(JsonObject details, String text) {
        double price;
        try {
            price = Double.parseDouble(text);
        } catch (RuntimeException notANumber) {
            return BackendServer.error(422, "The subscription price must be a number.");
        }
        if (price < 1 || price > 50) return BackendServer.error(422, "The subscription price must be between 1 and 50.");
        details.addProperty("subscription_price", price);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        JsonObject value = new JsonObject();
        value.addProperty("value", price);
        json.add("subscription_price", value);
        return new Object[] {200, json};
    }
}

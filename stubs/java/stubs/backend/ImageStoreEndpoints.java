/*
 * Stand-in for the backend's image store bundles, on the paths and JSON of the app's BundleApi,
 * state in memory (per account), seeded with two bundles:
 *   POST v2/images-store/upload                               stores an uploaded image: file_id, value, url
 *   POST v2/images-store/bundles                              creates a bundle (title, content, image and
 *                                                             images required; price at least 1)
 *   POST v2/images-store/bundles/{uid}                        replaces a bundle's texts and images
 *   POST v2/images-store/bundles/{uid}/images/{imageUid}/delete  removes one image of a bundle
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps image bundles in memory per email and seeds two bundles with random uids on an account's
 * first access. Only paths under v2/images-store/ are answered, and reply returns null for any
 * other path. reply and bundleTitles both synchronize on the instance. A create or an update is
 * checked by refusal and then stores the request body itself as the bundle's fields. Replies carry
 * a deep copy of those fields with the bundle's uid added.
 */
public final class ImageStoreEndpoints implements BackendServer.Endpoints {

    private static final String PREFIX = "v2/images-store/";

    /** One bundle: its fields as the app sent them. */
    private static final class Bundle {
        final String uid = UUID.randomUUID().toString();
        JsonObject fields;

        Bundle(JsonObject fields) {
            this.fields = fields;
        }
    }

    private final Map<String, List<Bundle>> bundles = new LinkedHashMap<>();

    private List<Bundle> bundlesOf(String email) {
        return bundles.computeIfAbsent(email, key -> {
            List<Bundle> seed = new ArrayList<>();
            seed.add(new Bundle(seedFields("Beach day", 7.5)));
            seed.add(new Bundle(seedFields("City lights", 4.99)));
            return seed;
        });
    }

    private static JsonObject seedFields(String title, double price) {
        JsonObject fields = new JsonObject();
        fields.addProperty("title", title);
        fields.addProperty("content", title + " photos");
        fields.addProperty("price", price);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= 2; i++) images.add(image(UUID.randomUUID().toString(), i));
        fields.add("images", images);
        fields.add("image", image(UUID.randomUUID().toString(), 0));
        return fields;
    }

    private static JsonObject image(String fileId, int position) {
        JsonObject image = new JsonObject();
        image.addProperty("id", fileId);
        image.addProperty("file_id", fileId);
        image.addProperty("type", "image");
        image.addProperty("value", "uploads/" + fileId + ".jpg");
        image.addProperty("position", position);
        return image;
    }

    /** The titles of the signed-in creator's bundles, oldest first. */
    public synchronized List<String> bundleTitles(String email) {
        List<String> titles = new ArrayList<>();
        for (Bundle bundle : bundlesOf(email)) titles.add(BackendServer.text(bundle.fields, "title"));
        return titles;
    }

    @Override
    public synchronized Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (!path.startsWith(PREFIX)) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        String rest = path.substring(PREFIX.length());
        if (rest.equals("upload")) {
            JsonObject stored = image(UUID.randomUUID().toString(), 0);
            stored.addProperty("url", server.baseUrl() + stored.get("value").getAsString());
            return new Object[] {200, stored};
        }
        if (rest.equals("bundles")) {
            String refused = refusal(body);
            if (refused != null) return BackendServer.error(422, refused);
            Bundle bundle = new Bundle(body);
            bundlesOf(email).add(bundle);
            return bundleReply(bundle);
        }
        if (rest.startsWith("bundles/")) {
            String[] parts = rest.split("/");
            Bundle bundle = null;
            for (Bundle each : bundlesOf(email)) if (each.uid.equals(parts[1])) bundle = each;
            if (bundle == null) return BackendServer.error(404, "The bundle was not found.");
            if (parts.length == 2) {
                String refused = refusal(body);
                if (refused != null) return BackendServer.error(422, refused);
                bundle.fields = body;
                return bundleReply(bundle);
            }
            if (parts.length == 5 && parts[2].equals("images") && parts[4].equals("delete")) {
                JsonArray kept = new JsonArray();
                for (JsonElement image : bundle.fields.getAsJsonArray("images")) {
                    if (!parts[3].equals(BackendServer.text(image.getAsJsonObject(), "id"))) kept.add(image);
                }
                bundle.fields.add("images", kept);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("httpCode", 200);
                return new Object[] {200, json};
            }
        }
        return null;
    }

    /** The first field a bundle lacks, as the backend words it, or null. */
    private static String refusal(JsonObject body) {
        String title = BackendServer.text(body, "title");
        if (title == null || title.isBlank()) return "The title field is required.";
        String content = BackendServer.text(body, "content");
        if (content == null || content.isBlank()) return "The content field is required.";
        if (!body.has("image") || body.get("image").isJsonNull()) return "The image field is required.";
        if (!body.has("images") || body.getAsJsonArray("images").size() == 0) return "The images field is required.";
        String price = BackendServer.text(body, "price");
        if (price == null || Double.parseDouble(price) < 1) return "The price must be at least 1.";
        return null;
    }

    private static Object[] bundleReply(Bundle bundle) {
        JsonObject data = bundle.fields.deepCopy();
        data.addProperty("uid", bundle.uid);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        json.add("bundle", data);
        return new Object[] {200, json};
    }
}

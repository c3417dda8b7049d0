/*
 * Stand-in for the backend's create-post calls, on the paths and JSON of the app's Retrofit
 * interfaces (PostService, PostApi2), state in memory:
 *   POST v1/upload?target=T, v1/upload/audio   stores a file picked for a post (the multipart body's bytes are
 *                                              not kept); answers the stored file's name and mime type (the
 *                                              same content keeps the same name)
 *   POST v1/post/create-post[/video]           creates the signed-in creator's post from its title, content,
 *                                              privacy rule and media (images, gif, audio or video, each a
 *                                              stored file's name); a post with no text and no media is refused
 *   GET  v2/media/video/status?video=F          a stored video's processing: done at once, with two generated
 *                                              covers (the media server's frames; no frames are made), but a video
 *                                              of over a megabyte is still processing until it is processed here:
 *   POST v2/media/video/process {video}         processes a stored video and answers its status, as the above
 *   POST v2/subscriptions/bundles/create       adds a subscription bundle (discount, months) from the feed's
 *                                              "Add bundle"; a second bundle of the same months is refused
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class CreatePostEndpoints implements BackendServer.Endpoints {

    /** The posts each creator made here, oldest first, as the create call's JSON plus its "id". */
    private final Map<String, List<JsonObject>> created = new LinkedHashMap<>();

    /** Stored upload names, with their mime types. */
    private final Map<String, String> uploads = new LinkedHashMap<>();

    public synchronized List<JsonObject> postsOf(String email) {
        return new ArrayList<>(created.getOrDefault(email.toLowerCase(Locale.ROOT), List.of()));
    }

    /** The posts the stand-in received, as "EMAIL: TITLE / CONTENT", oldest first (the start prints them). */
    public synchronized List<String> receivedPosts() {
        List<String> out = new ArrayList<>();
        created.forEach((email, posts) -> {
            for (JsonObject post : posts) out.add(email + ": " + BackendServer.text(post, "title") + " / " + BackendServer.text(post, "content"));
        });
        return out;
    }

    /** The subscription bundles each creator added here, oldest first: {discount, months}. */
    private final Map<String, List<int[]>> bundles = new LinkedHashMap<>();

    public synchronized List<int[]> bundlesOf(String email) {
        return new ArrayList<>(bundles.getOrDefault(email.toLowerCase(Locale.ROOT), List.of()));
    }

    /** Stored videos of over a megabyte that no process call has processed yet. */
    private final java.util.Set<String> processing = new java.util.HashSet<>();

    public synchronized boolean isStored(String fileName) {
        return uploads.containsKey(fileName);
    }

    @Override
    public synchronized Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        switch (path) {
            case "v1/upload":
            case "v1/upload/audio":
            case "v1/post/create-post":
            case "v1/post/create-post/video":
            case "v2/subscriptions/bundles/create":
            case "v2/media/video/status":
            case "v2/media/video/process":
                break;
            default:
                return null;
        }
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        if (path.equals("v2/subscriptions/bundles/create")) {
            int discount = body.get("discount").getAsInt();
            int months = body.get("months").getAsInt();
            List<int[]> own = bundles.computeIfAbsent(email.toLowerCase(Locale.ROOT), e -> new ArrayList<>());
            if (own.stream().anyMatch(b -> b[1] == months)) return BackendServer.error(422, "A bundle of these months exists.");
            own.add(new int[] {discount, months});
            JsonObject bundle = new JsonObject();
            bundle.addProperty("months", months);
            bundle.addProperty("discount", discount);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            json.add("bundle", bundle);
            return new Object[] {200, json};
        }
        if (path.startsWith("v2/media/video/")) {
            String video = BackendServer.text(body, "video");
            if (video == null || !uploads.containsKey(video)) return BackendServer.error(404, "No such video.");
            if (path.endsWith("process")) processing.remove(video);
            if (processing.contains(video)) {
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("processing", true);
                json.addProperty("completed", false);
                return new Object[] {200, json};
            }
            JsonObject data = new JsonObject();
            data.addProperty("success", true);
            data.addProperty("video", server.baseUrl() + "media/" + video);
            data.addProperty("duration", 30);
            JsonArray previews = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                JsonObject cover = new JsonObject();
                cover.addProperty("id", i);
                cover.addProperty("path", server.baseUrl() + "media/" + video + "-" + i + ".jpg");
                previews.add(cover);
            }
            data.add("generated_previews", previews);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("processing", false);
            json.addProperty("completed", true);
            json.add("data", data);
            return new Object[] {200, json};
        }
        if (path.startsWith("v1/upload")) {
            String target = path.endsWith("audio") ? "audio" : BackendServer.text(body, "target");
            String mime = "audio".equals(target) ? "audio/mpeg" : "video".equals(target) ? "video/mp4"
                    : "gif".equals(target) ? "image/gif" : "image/jpeg";
            // The same file stored again keeps its name (the content's digest, where the body gave one).
            String digest = BackendServer.text(body, "content_digest");
            String name = (digest != null ? digest : UUID.randomUUID().toString()) + "." + mime.substring(mime.indexOf('/') + 1);
            uploads.put(name, mime);
            if ("video".equals(target) && body.has("content_length") && body.get("content_length").getAsLong() > 1_000_000) processing.add(name);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("httpCode", 200);
            json.addProperty("filename", name);
            json.addProperty("mime", mime);
            return new Object[] {200, json};
        }
        boolean media = false;
        for (String field : new String[] {"images", "gif", "audio", "video"}) {
            JsonElement value = body.get(field);
            if (value == null || value.isJsonNull()) continue;
            if (value.isJsonArray() && value.getAsJsonArray().isEmpty()) continue;
            media = true;
        }
        String title = BackendServer.text(body, "title");
        String content = BackendServer.text(body, "content");
        if (!media && (title == null || title.isBlank()) && (content == null || content.isBlank())) {
            return BackendServer.error(422, "The post needs a text or a media file.");
        }
        JsonObject post = body.deepCopy();
        post.addProperty("id", UUID.randomUUID().toString());
        created.computeIfAbsent(email.toLowerCase(Locale.ROOT), e -> new ArrayList<>()).add(post);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        json.addProperty("message", "The post was created.");
        return new Object[] {200, json};
    }
}

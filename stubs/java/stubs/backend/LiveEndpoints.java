/*
 * Stand-in for the backend's stream prices (stream settings), on the paths and JSON of the app's
 * UserSettingsApi, state in memory per account:
 *   GET  v2/settings/prices   the account's prices (private_price is the stream price per minute)
 *   POST v2/settings/prices   sets private_price (1 to 30; a missing price is refused)
 * and the recorded lives (recorded videos), on the paths of the app's RecordedVideosApi, seeded
 * with three recordings (one posted):
 *   GET  v2/live/recorded-videos  a page of 10 (page, from 1), sorted by sort (created_at or duration) and
 *                                 sort_dir; posted=true or not_posted=true keeps only those
 *   POST v2/live/recorded-videos/delete  deletes the recording whose uid the body names
 *   POST v2/download         a one-time download token and the file name (uid.mp4) for a recording's uid (payload)
 *   GET  v2/download/TOKEN   the recording's bytes (the stand-in holds no media: they are its file name's text)
 * and the creators a cam jam's host can invite (cam jam host), on the path of the app's CamJamApi:
 *   POST v1/chat/battle-cams/creators  a page of 10 (page, from 1) of the seeded creators whose name or
 *                                      slug holds search_term
 *   POST v1/chat/battle-cams/availability  whether the account accepts cam jam invitations ({"available"})
 */
package stubs.backend;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;

    private final Map<String, Double> privatePrices = new LinkedHashMap<>();

    /** A recorded live: uid, its length in seconds, when it was recorded, whether it was posted. */
    private static final class Recording {
        final String uid;
        final int duration;
        final LocalDateTime date;
        final boolean posted;

        Recording(String uid, int duration, LocalDateTime date, boolean posted) {
            this.uid = uid;
            this.duration = duration;
            this.date = date;
            this.posted = posted;
        }
    }

    private final List<Recording> recordings = new ArrayList<>();

    /** The recordings' one-time download tokens, each to its recording's uid. */
    private final Map<String, String> downloadTokens = new java.util.concurrent.ConcurrentHashMap<>();

    /** Whether each account accepts cam jam invitations, as last set. */
    private final Map<String, Boolean> camJamAvailability = new java.util.concurrent.ConcurrentHashMap<>();

    /** Whether the account last said it accepts cam jam invitations; null when it never said. */
    public Boolean camJamAvailability(String email) {
        return camJamAvailability.get(email);
    }

    /** The creators a cam jam's host finds: uid and name (the slug is made from the name). */
    private static final String[][] CREATORS = {
        {"creator-ava", "Ava Stone"}, {"creator-bea", "Bea Lynn"}, {"creator-cleo", "Cleo Marsh"},
        {"creator-dana", "Dana Reyes"}, {"creator-eve", "Eve Hart"}, {"creator-faye", "Faye Quinn"},
        {"creator-gia", "Gia Moss"}, {"creator-hana", "Hana Cole"}, {"creator-iris", "Iris Vale"},
        {"creator-june", "June Park"}, {"creator-kai", "Kai Brooks"}, {"creator-lena", "Lena Frost"}};

    LiveEndpoints() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        recordings.add(new Recording("rec-1", 1_250, now.minusDays(12), true));
        recordings.add(new Recording("rec-2", 640, now.minusDays(3), false));
        recordings.add(new Recording("rec-3", 95, now.minusHours(5), false));
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if ("v2/live/recorded-videos".equals(path)) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            return recordedVideos(body);
        }
        if ("v2/live/recorded-videos/delete".equals(path)) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            String uid = BackendServer.text(body, "uid");
            if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The uid field is required.");
            return deleteRecording(uid);
        }
        if ("v2/download".equals(path) && email != null) {
            String uid = BackendServer.text(body, "payload");
            if (recordings.stream().noneMatch(recording -> recording.uid.equals(uid))) return null;
            String token = java.util.UUID.randomUUID().toString();
            downloadTokens.put(token, uid);
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            json.addProperty("download_token", token);
            json.addProperty("file", uid + ".mp4");
            return new Object[] {200, json};
        }
        if (path.startsWith("v2/download/") && email != null) {
            String uid = downloadTokens.remove(path.substring("v2/download/".length()));
            if (uid == null) return null;
            return new Object[] {200, (uid + ".mp4").getBytes(java.nio.charset.StandardCharsets.UTF_8), "video/mp4"};
        }
        if ("v1/chat/battle-cams/creators".equals(path)) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            return camJamCreators(body);
        }
        if ("v1/chat/battle-cams/availability".equals(path)) {
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            if (!body.has("available")) return BackendServer.error(422, "The available field is required.");
            camJamAvailability.put(email, body.get("available").getAsBoolean());
            JsonObject json = new JsonObject();
            json.addProperty("success", true);
            return new Object[] {200, json};
        }
        if (!"v2/settings/prices".equals(path)) return null;
        if (body.has("subscription_price")) return null; // the subscription price: ProfileEndpoints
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

    /** POST v1/chat/battle-cams/creators with {"page", "search_term"}: the matching creators, a page at a time. */
    private Object[] camJamCreators(JsonObject body) {
        String search = BackendServer.text(body, "search_term");
        String term = search == null ? "" : search.toLowerCase(java.util.Locale.ROOT);
        String pageText = BackendServer.text(body, "page");
        int page = pageText == null ? 1 : Math.max(1, Integer.parseInt(pageText));
        List<JsonObject> found = new ArrayList<>();
        for (String[] creator : CREATORS) {
            String slug = creator[1].toLowerCase(java.util.Locale.ROOT).replace(' ', '-');
            if (!creator[1].toLowerCase(java.util.Locale.ROOT).contains(term) && !slug.contains(term)) continue;
            JsonObject user = new JsonObject();
            user.addProperty("uid", creator[0]);
            user.addProperty("name", creator[1]);
            user.addProperty("slug", slug);
            user.addProperty("user_type", "creator");
            found.add(user);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(found.size(), page * PAGE); i++) list.add(found.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", Math.max(1, (found.size() + PAGE - 1) / PAGE));
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("list", list);
        json.add("pagination", pagination);
        return new Object[] {200, json};
    }

    /** POST v2/live/recorded-videos/delete with {"uid"}: the recording is gone from the list. */
    private Object[] deleteRecording(String uid) {
        if (!recordings.removeIf(r -> r.uid.equals(uid))) return BackendServer.error(404, "The recorded video was not found.");
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        return new Object[] {200, json};
    }

    private Object[] recordedVideos(JsonObject query) {
        boolean postedOnly = "true".equals(BackendServer.text(query, "posted"));
        boolean notPostedOnly = "true".equals(BackendServer.text(query, "not_posted"));
        List<Recording> matching = new ArrayList<>();
        for (Recording recording : recordings) {
            if (postedOnly && !recording.posted || notPostedOnly && recording.posted) continue;
            matching.add(recording);
        }
        Comparator<Recording> order = "duration".equals(BackendServer.text(query, "sort"))
                ? Comparator.comparingInt(r -> r.duration)
                : Comparator.comparing(r -> r.date);
        if (!"asc".equals(BackendServer.text(query, "sort_dir"))) order = order.reversed();
        matching.sort(order);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(BackendServer.text(query, "page")));
        } catch (RuntimeException noPage) {
            // The first page.
        }
        int lastPage = Math.max(1, (matching.size() + PAGE - 1) / PAGE);
        JsonArray videos = new JsonArray();
        for (Recording recording : matching.subList(Math.min(matching.size(), (page - 1) * PAGE), Math.min(matching.size(), page * PAGE))) {
            JsonObject video = new JsonObject();
            video.addProperty("uid", recording.uid);
            video.addProperty("video_url", "media/" + recording.uid + ".mp4");
            video.addProperty("duration", recording.duration);
            video.addProperty("is_posted", recording.posted);
            JsonObject date = new JsonObject();
            date.addProperty("date", DATE.format(recording.date));
            date.addProperty("timezone_type", 3);
            date.addProperty("timezone", "UTC");
            video.add("date", date);
            video.addProperty("download", recording.uid);
            video.addProperty("poster", "media/" + recording.uid + ".jpg");
            videos.add(video);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", lastPage);
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("live_videos", videos);
        json.add("page_meta", meta);
        return new Object[] {200, json};
    }
}

/*
 * Stand-in for the backend's calendar calls: the creator's scheduled posts and messages, on the
 * paths and JSON of the app's ScheduledEventsApi and LoyalFansApi, state in memory, seeded with two scheduled
 * text posts and two text messages, and on today an image post, a video post, a video message, an audio message and
 * one item of each store (video, audio, image bundle); on the next day an episode of a series (counted with the image store):
 *   POST v2/scheduled-events                      counts per day of one month (month, year, timezone, type)
 *                                                 (type: all, post, message, videostore, audiostore, imagestore_bundle)
 *   POST v2/scheduled-events/list                 one day's events, a page at a time (eventDay, type, page, limit)
 *   POST v1/scheduled-posts/delete-post           removes a scheduled post (uid)
 *   POST v1/scheduled-posts/post-scheduled-post   publishes a scheduled post now (uid): it leaves the calendar
 *   POST v2/scheduled-events/delete               removes a scheduled message (uid)
 *   POST v2/scheduled-events/post-now             sends a scheduled message now (uid): it leaves the calendar
 *   GET  v1/social/post/{uid}                     a scheduled post whole, for its editor
 *   POST v1/post/edit-post[/compliant]            saves a scheduled post's edits (uid; content, or title of a media post)
 * A mass message scheduled through MassMessageEndpoints comes onto the calendar as a text message on its day.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class CalendarEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /**
     * A scheduled post (message false) or a scheduled message (message true), of one media kind: text, image, video or
     * audio; or a store item (message false), whose kind is its store: videostore, audiostore, imagestore_bundle.
     */
    private static final class Event {
        final String id;
        final boolean message;
        String text;
        final LocalDateTime scheduledAt;
        final String kind;
        /** A message's audience (its selected_type); the seeded ones go to all. */
        String audience = "all";
        /** A message's fans: the chosen ones (CUSTOM) or the excluded ones. */
        List<String> fans = List.of();

        Event(String id, boolean message, String text, LocalDateTime scheduledAt) {
            this(id, message, text, scheduledAt, "text");
        }

        Event(String id, boolean message, String text, LocalDateTime scheduledAt, String kind) {
            this.id = id;
            this.message = message;
            this.text = text;
            this.scheduledAt = scheduledAt;
            this.kind = kind;
        }
    }

    private final Map<String, Event> events = new LinkedHashMap<>();

    CalendarEndpoints() {
        LocalDateTime today = LocalDate.now().atTime(20, 0);
        LocalDateTime later = today.plusDays(today.getDayOfMonth() < today.toLocalDate().lengthOfMonth() ? 1 : 0);
        add(new Event(UUID.randomUUID().toString(), false, "New photo set coming tonight", today));
        add(new Event(UUID.randomUUID().toString(), false, "Behind the scenes of the studio shoot", later.plusHours(1)));
        add(new Event("101", true, "Thanks for being here! A little surprise for you", today.plusMinutes(30)));
        add(new Event("102", true, "Weekend live show reminder", later.plusHours(2)));
        add(new Event(UUID.randomUUID().toString(), false, "Golden hour on the rooftop", today.plusMinutes(35), "image"));
        add(new Event("103", true, "A clip from today's rehearsal", today.plusMinutes(40), "video"));
        add(new Event("104", true, "A voice note, just for you", today.plusMinutes(45), "audio"));
        add(new Event(UUID.randomUUID().toString(), false, "The studio tour, uncut", today.plusMinutes(50), "video"));
        add(new Event(UUID.randomUUID().toString(), false, "Backstage, the long cut", today.plusMinutes(52), "videostore"));
        add(new Event(UUID.randomUUID().toString(), false, "Acoustic session", today.plusMinutes(54), "audiostore"));
        add(new Event(UUID.randomUUID().toString(), false, "Summer lookbook", today.plusMinutes(56), "imagestore_bundle"));
        add(new Event(UUID.randomUUID().toString(), false, "The fitting", later.plusHours(3), "series_episode"));
    }

    private void add(Event event) {
        events.put(event.id, event);
    }

    /** The next id of a scheduled message (the seeded ones are 101 to 104). */
    private int nextMessageId = 105;

    /** A mass message scheduled at [at]: a text message on the calendar. */
    synchronized void scheduleMessage(String text, String audience, List<String> fans, LocalDateTime at) {
        Event event = new Event(String.valueOf(nextMessageId++), true, text, at);
        event.audience = audience;
        event.fans = fans;
        add(event);
    }

    /** The scheduled message [id] as the mass message screen edits it (the audience answer's edit_scheduled_message), or null. */
    synchronized JsonObject scheduledMessage(String id) {
        Event event = id == null ? null : events.get(id);
        if (event == null || !event.message) return null;
        JsonObject json = new JsonObject();
        json.addProperty("uid", event.id);
        json.add("object", messageObject(event));
        json.add("scheduled_at", dateModel(event.scheduledAt));
        json.add("excluded_users", new JsonArray());
        return json;
    }

    /** The scheduled message [id] edited under its own id: its text, audience and time replaced; sent now (off the calendar) without a time. */
    synchronized boolean editMessage(String id, String text, String audience, List<String> fans, LocalDateTime at) {
        Event old = events.get(id);
        if (old == null || !old.message) return false;
        if (at == null) {
            events.remove(id);
            return true;
        }
        Event event = new Event(id, true, text, at, old.kind);
        event.audience = audience;
        event.fans = fans;
        events.put(id, event);
        return true;
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        String edited = path.equals("v1/post/edit-post") || path.equals("v1/post/edit-post/compliant") ? BackendServer.text(body, "uid") : null;
        String shown = path.startsWith("v1/social/post/") ? path.substring("v1/social/post/".length()) : null;
        boolean scheduledPost = edited != null || shown != null;
        Event post = scheduledPost ? events.get(edited != null ? edited : shown) : null;
        if (scheduledPost && (post == null || post.message)) return null;
        if (!scheduledPost && !path.startsWith("v2/scheduled-events") && !path.startsWith("v1/scheduled-posts/")) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        BackendServer.Account owner = server.accountOf(email);
        if (shown != null) {
            JsonObject json = status();
            json.add("post", postObject(post, owner));
            return new Object[] {200, json};
        }
        if (edited != null) {
            // A text post's text is its content; a media post's is its title. The compliant edit sends neither.
            String text = BackendServer.text(body, post.kind.equals("text") ? "content" : "title");
            if (text != null && !text.isBlank()) post.text = text;
            JsonObject json = status();
            json.addProperty("message", "The post was updated.");
            return new Object[] {200, json};
        }
        switch (path) {
            case "v2/scheduled-events": {
                int month = number(body, "month", LocalDate.now().getMonthValue());
                int year = number(body, "year", LocalDate.now().getYear());
                Map<LocalDate, int[]> days = new java.util.TreeMap<>();
                String type = BackendServer.text(body, "type");
                for (Event event : events.values()) {
                    LocalDate day = event.scheduledAt.toLocalDate();
                    if (day.getMonthValue() != month || day.getYear() != year || !ofType(event, type)) continue;
                    int[] counts = days.computeIfAbsent(day, d -> new int[5]);
                    // posts, messages, then the stores' videos, audios and image bundles
                    counts[event.message ? 1 : STORES.contains(event.kind) ? STORES.indexOf(event.kind) + 2
                            : event.kind.equals("series_episode") ? 4 : 0]++;
                }
                JsonArray data = new JsonArray();
                for (Map.Entry<LocalDate, int[]> day : days.entrySet()) {
                    JsonObject json = new JsonObject();
                    json.addProperty("day", DAY.format(day.getKey()));
                    json.addProperty("posts", day.getValue()[0]);
                    json.addProperty("messages", day.getValue()[1]);
                    json.addProperty("videos", day.getValue()[2]);
                    json.addProperty("audios", day.getValue()[3]);
                    json.addProperty("images", day.getValue()[4]);
                    data.add(json);
                }
                JsonObject json = status();
                json.add("data", data);
                return new Object[] {200, json};
            }
            case "v2/scheduled-events/list": {
                String eventDay = BackendServer.text(body, "eventDay");
                if (eventDay == null) return BackendServer.error(422, "The event day field is required.");
                LocalDate day = LocalDate.parse(eventDay.trim().substring(0, 10), DAY);
                String type = BackendServer.text(body, "type");
                int page = Math.max(1, number(body, "page", 1));
                int limit = Math.max(1, number(body, "limit", 20));
                List<Event> matching = new ArrayList<>();
                for (Event event : events.values()) {
                    if (!event.scheduledAt.toLocalDate().equals(day)) continue;
                    if (!ofType(event, type)) continue;
                    matching.add(event);
                }
                matching.sort((a, b) -> a.scheduledAt.compareTo(b.scheduledAt));
                JsonArray data = new JsonArray();
                int from = (page - 1) * limit;
                for (int i = from; i < Math.min(matching.size(), from + limit); i++) data.add(event(matching.get(i), owner));
                JsonObject pagination = new JsonObject();
                pagination.addProperty("page", page);
                pagination.addProperty("last_page", Math.max(1, (matching.size() + limit - 1) / limit));
                pagination.addProperty("per_page", limit);
                pagination.addProperty("total", matching.size());
                pagination.addProperty("from", data.size() == 0 ? 0 : from + 1);
                pagination.addProperty("to", from + data.size());
                JsonObject json = status();
                json.add("data", data);
                json.add("pagination", pagination);
                return new Object[] {200, json};
            }
            case "v1/scheduled-posts/delete-post":
                return remove(body, false, "The scheduled post was deleted.");
            case "v1/scheduled-posts/post-scheduled-post":
                return remove(body, false, "The post was published.");
            case "v2/scheduled-events/delete":
                return remove(body, true, "The scheduled message was deleted.");
            case "v2/scheduled-events/post-now":
                return remove(body, true, "The message was sent.");
            default:
                return null;
        }
    }

    /** The stores' event types; an event of none of them is a post or a message. */
    private static final List<String> STORES = java.util.Arrays.asList("videostore", "audiostore", "imagestore_bundle");

    /** The calendar's filters: all, post, message, or a store type (videostore, audiostore, imagestore_bundle). */
    private static boolean ofType(Event event, String type) {
        if (type == null || type.isEmpty() || "all".equals(type)) return true;
        if ("message".equals(type)) return event.message;
        if ("post".equals(type)) return !event.message && !STORES.contains(event.kind) && !event.kind.equals("series_episode");
        return type.equals(event.kind);
    }

    private Object[] remove(JsonObject body, boolean message, String done) {
        String id = BackendServer.text(body, "uid");
        Event event = id == null ? null : events.get(id);
        if (event == null || event.message != message) {
            return BackendServer.error(404, message ? "The scheduled message does not exist." : "The scheduled post does not exist.");
        }
        events.remove(id);
        JsonObject json = status();
        json.addProperty("message", done);
        return new Object[] {200, json};
    }

    private static JsonObject event(Event event, BackendServer.Account owner) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", event.id);
        boolean episode = event.kind.equals("series_episode");
        json.addProperty("type", event.message ? "message" : STORES.contains(event.kind) || episode ? event.kind : "post");
        json.add("scheduled_at", dateModel(event.scheduledAt));
        json.addProperty("processing", false);
        json.add("object", event.message ? messageObject(event) : episode ? episodeObject(event) : postObject(event, owner));
        if (episode) {
            // The series the episode belongs to.
            JsonObject series = new JsonObject();
            series.addProperty("uid", "series-" + event.id.substring(0, 8));
            series.addProperty("title", "Atelier diaries");
            JsonObject image = new JsonObject();
            image.addProperty("medium", "https://media.example.com/series/" + event.id.substring(0, 8) + ".jpg");
            series.add("image", image);
            json.add("series_object", series);
        }
        return json;
    }

    /** A series episode: its title, its number in the series, its schedule and its cover. */
    private static JsonObject episodeObject(Event event) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", event.id);
        json.addProperty("title", event.text);
        json.addProperty("position", 2);
        json.add("scheduled_at", dateModel(event.scheduledAt));
        JsonObject cover = new JsonObject();
        cover.addProperty("medium", "https://media.example.com/scheduled/" + event.id.substring(0, 8) + ".jpg");
        json.add("cover", cover);
        return json;
    }

    private static JsonObject postObject(Event event, BackendServer.Account owner) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", event.id);
        json.addProperty("slug", "post-" + event.id.substring(0, 8));
        json.addProperty("short_url", "https://lf.example/p/" + event.id.substring(0, 8));
        json.addProperty("title", event.kind.equals("text") ? "" : event.text);
        json.addProperty("content", STORES.contains(event.kind) ? "From the store: " + event.text : event.text);
        json.addProperty("original_content", STORES.contains(event.kind) ? "From the store: " + event.text : event.text);
        json.addProperty("short_content", event.text);
        for (String flag : new String[] {"birthday", "pinned", "gif", "photo", "audio", "bundle", "video", "is_live",
                "been_live", "is_bought", "blocked", "downloadable", "is_new"}) {
            json.addProperty(flag, false);
        }
        String media = "https://media.example.com/scheduled/" + event.id.substring(0, 8);
        if (event.kind.equals("image")) {
            json.addProperty("photo", true);
            JsonObject images = new JsonObject();
            images.addProperty("gif", "");
            images.addProperty("medium", media + ".jpg");
            images.addProperty("original", media + ".jpg");
            JsonObject reactions = new JsonObject();
            reactions.addProperty("total", 0);
            reactions.add("summary", new JsonArray());
            JsonObject comments = new JsonObject();
            comments.addProperty("total", 0);
            comments.add("comments", new JsonArray());
            comments.addProperty("disabled", false);
            JsonObject photo = new JsonObject();
            photo.addProperty("uid", event.id + "-1");
            photo.addProperty("total_tips", 0.0);
            photo.addProperty("can_comment", true);
            photo.addProperty("can_react", true);
            photo.add("reactions", reactions);
            photo.add("comments", comments);
            photo.add("reacted", null);
            photo.addProperty("blocked", false);
            photo.add("images", images);
            JsonArray list = new JsonArray();
            list.add(photo);
            JsonObject photos = new JsonObject();
            photos.addProperty("total", 1);
            photos.add("photos", list);
            json.add("photos", photos);
        } else if (event.kind.equals("audiostore")) {
            json.addProperty("audio", true);
            JsonObject audio = new JsonObject();
            audio.addProperty("uid", event.id);
            audio.addProperty("audio_url", media + ".mp3");
            audio.addProperty("duration", 180);
            audio.addProperty("mime", "audio/mpeg");
            json.add("audio_object", audio);
        } else if (event.kind.equals("imagestore_bundle")) {
            json.addProperty("bundle", true);
            JsonObject cover = new JsonObject();
            cover.addProperty("thumb", media + ".jpg");
            json.add("image", cover);
        } else if (event.kind.equals("video") || event.kind.equals("videostore")) {
            json.addProperty("video", true);
            JsonObject video = new JsonObject();
            video.addProperty("uid", event.id);
            video.addProperty("duration", 42);
            video.addProperty("mime", "video/mp4");
            video.addProperty("views", 0);
            video.addProperty("preview_option", "poster");
            video.addProperty("orientation", "landscape");
            video.addProperty("video_url", media + ".mp4");
            video.addProperty("video_trailer", media + "-trailer.mp4");
            video.addProperty("poster", media + ".jpg");
            json.add("video_object", video);
        }
        for (String flag : new String[] {"can_comment", "can_like", "can_react", "can_delete", "can_edit", "can_report",
                "can_see", "can_buy", "can_tip", "can_pool", "accept_subscriptions"}) {
            json.addProperty(flag, true);
        }
        json.add("created_at", dateModel(LocalDateTime.now().withNano(0)));
        json.add("updated_at", dateModel(LocalDateTime.now().withNano(0)));
        json.addProperty("total_tips", 0.0);
        JsonObject privacy = new JsonObject();
        privacy.addProperty("privacy_rule", STORES.contains(event.kind) ? "STORE" : "all");
        json.add("privacy", privacy);
        json.addProperty("price", STORES.contains(event.kind) ? 9.99 : 0.0);
        json.add("reacted", null);
        json.add("owner", BackendServer.user(owner));
        json.addProperty("schedule_post_at", DATE_TIME.format(event.scheduledAt));
        json.add("hashtags", new JsonArray());
        json.add("labels", new JsonArray());
        json.add("tags_release_forms", new JsonArray());
        return json;
    }

    private static JsonObject messageObject(Event event) {
        JsonObject payload = new JsonObject();
        payload.addProperty("type", "mass");
        payload.addProperty("timezone", "UTC");
        payload.addProperty("media_type", event.kind);
        payload.addProperty("message", event.text);
        payload.addProperty("selected_type", event.audience);
        JsonArray fans = new JsonArray();
        for (String uid : event.fans) fans.add(uid);
        payload.add("CUSTOM".equals(event.audience) ? "to_uids" : "exclude_uids", fans);
        payload.addProperty("lcm", false);
        payload.addProperty("price", 0.0);
        JsonArray medias = new JsonArray();
        if (!event.kind.equals("text")) {
            // One media of the message's kind; an audio has no cover, a video its poster.
            String url = "https://media.example.com/scheduled/" + event.id;
            JsonObject media = new JsonObject();
            media.addProperty("media_type", event.kind);
            media.addProperty("asset", url + (event.kind.equals("audio") ? ".mp3" : event.kind.equals("video") ? ".mp4" : ".jpg"));
            media.addProperty("index", 0);
            if (event.kind.equals("video")) media.addProperty("video_cover", url + ".jpg");
            medias.add(media);
        }
        payload.add("media_assets", medias);
        JsonObject json = new JsonObject();
        json.addProperty("id", Integer.parseInt(event.id));
        json.add("request_payload", payload);
        json.addProperty("scheduled_at", DATE_TIME.format(event.scheduledAt));
        json.add("tags_release_forms", new JsonArray());
        return json;
    }

    private static JsonObject dateModel(LocalDateTime time) {
        JsonObject json = new JsonObject();
        json.addProperty("date", DATE_TIME.format(time));
        json.addProperty("timezone_type", 3);
        json.addProperty("timezone", "UTC");
        return json;
    }

    private static JsonObject status() {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("httpCode", 200);
        return json;
    }

    private static int number(JsonObject body, String name, int fallback) {
        String value = BackendServer.text(body, name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

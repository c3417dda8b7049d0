/*
 * Stand-in for the backend's stories and highlights calls, on the paths and JSON of the app's
 * StoriesApi, state in memory and seeded for the signed-in creator:
 *   POST v2/stories                   the creator's current stories (a list of story groups)
 *   POST v2/stories/viewers/list      one story's viewers, a page at a time
 *   POST v2/stories/archive           the stories the creator has posted, a page at a time, for picking highlights
 *   POST v2/stories/create[/video]    creates a story from an uploaded file (its picture; a video's cover)
 *   POST v2/upload/video/fs/encode/data   a media cloud video encoded for a story: two generated covers
 *   POST v2/upload/gif/fs/encode/data     a media cloud gif encoded for a story: a video's data, with no covers
 *   POST v2/stories/delete            removes a story
 *   POST v2/stories/highlights[/create|/update|/delete]   lists, creates, edits and removes highlights
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class StoriesEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Story {
        final String id = UUID.randomUUID().toString();
        final String type, file;
        final LocalDateTime createdAt;
        final List<String[]> viewers = new ArrayList<>();

        Story(String type, String file, LocalDateTime createdAt) {
            this.type = type;
            this.file = file;
            this.createdAt = createdAt;
        }
    }

    private static final class Highlight {
        final String id = UUID.randomUUID().toString();
        String title, coverId;
        List<String> storyIds;

        Highlight(String title, String coverId, List<String> storyIds) {
            this.title = title;
            this.coverId = coverId;
            this.storyIds = storyIds;
        }
    }

    private final Map<String, Story> stories = new LinkedHashMap<>();
    private final Map<String, Highlight> highlights = new LinkedHashMap<>();

    StoriesEndpoints() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        Story beach = add(new Story("image", "https://media.example/stories/beach.jpg", now.minusHours(3)));
        beach.viewers.add(new String[] {"Alex Fan", "alex-fan", "like"});
        beach.viewers.add(new String[] {"Sam Supporter", "sam-supporter", "love"});
        Story studio = add(new Story("video", "https://media.example/stories/studio.mp4", now.minusHours(1)));
        studio.viewers.add(new String[] {"Alex Fan", "alex-fan", "fire"});
        add(new Story("image", "https://media.example/stories/sunset.jpg", now.minusMinutes(20)));
        Highlight trips = new Highlight("Trips", beach.id, new ArrayList<>(List.of(beach.id)));
        highlights.put(trips.id, trips);
        Highlight work = new Highlight("Studio", studio.id, new ArrayList<>(List.of(studio.id)));
        highlights.put(work.id, work);
    }

    private Story add(Story story) {
        stories.put(story.id, story);
        return story;
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (path.equals("v2/upload/video/fs/encode/data") || path.equals("v2/upload/gif/fs/encode/data")) {
            // A media cloud video encoded for a story: its generated covers to choose from (a gif gets none).
            if (email == null) return BackendServer.error(401, "Unauthenticated.");
            String uid = BackendServer.text(body, "uid");
            if (uid == null || uid.isEmpty()) return BackendServer.error(422, "The uid field is required.");
            JsonObject json = status(true, 200);
            json.addProperty("duration", 30);
            JsonArray previews = new JsonArray();
            for (int i = 1; i <= 2 && path.contains("video"); i++) {
                JsonObject cover = new JsonObject();
                cover.addProperty("path", "https://media.example/covers/" + uid + "-" + i + ".jpg");
                cover.addProperty("selected", false);
                cover.addProperty("id", String.valueOf(i));
                previews.add(cover);
            }
            json.add("generated_previews", previews);
            return new Object[] {200, json};
        }
        if (!path.startsWith("v2/stories")) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        BackendServer.Account owner = server.accountOf(email);
        switch (path) {
            case "v2/stories": {
                JsonArray group = new JsonArray();
                for (Story story : stories.values()) group.add(story(story, owner));
                JsonArray list = new JsonArray();
                if (group.size() > 0) list.add(group);
                return page(list, 1, 1, "pagination");
            }
            case "v2/stories/archive": {
                // A page of `limit` stories when the call names a limit, else all of them.
                List<Story> all = new ArrayList<>(stories.values());
                int limit = body.has("limit") ? Math.max(1, body.get("limit").getAsInt()) : Math.max(1, all.size());
                int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) list.add(story(all.get(i), owner));
                return page(list, page, Math.max(1, (all.size() + limit - 1) / limit), "pagination");
            }
            case "v2/stories/viewers/list": {
                Story story = stories.get(BackendServer.text(body, "uid"));
                if (story == null) return BackendServer.error(404, "The story does not exist.");
                JsonArray list = new JsonArray();
                for (String[] viewer : story.viewers) list.add(viewer(viewer));
                return page(list, 1, 1, "page_meta");
            }
            case "v2/stories/create":
            case "v2/stories/create/video": {
                // The story's picture (for a video, its cover) is a file the app uploaded to the media storage.
                String file = BackendServer.text(body, "file");
                if (file == null || file.trim().isEmpty()) return BackendServer.error(422, "The file field is required.");
                String type = path.endsWith("video") ? "video" : BackendServer.text(body, "media_type");
                add(new Story("video".equals(type) ? "video" : "image",
                        "https://media.example/stories/" + file, LocalDateTime.now().withNano(0)));
                JsonObject json = status(true, 200);
                json.addProperty("message", "The story was created.");
                JsonObject data = new JsonObject();
                data.addProperty("sent_to_review", false);
                json.add("data", data);
                return new Object[] {200, json};
            }
            case "v2/stories/delete": {
                String id = BackendServer.text(body, "uid");
                if (id == null || stories.remove(id) == null) return BackendServer.error(404, "The story does not exist.");
                for (Highlight highlight : highlights.values()) highlight.storyIds.remove(id);
                return done();
            }
            case "v2/stories/highlights": {
                JsonArray list = new JsonArray();
                for (Highlight highlight : highlights.values()) list.add(highlight(highlight, owner));
                return page(list, 1, 1, "pagination");
            }
            case "v2/stories/highlights/create":
            case "v2/stories/highlights/update": {
                String title = BackendServer.text(body, "title");
                String cover = BackendServer.text(body, "cover");
                List<String> ids = new ArrayList<>();
                if (body.has("stories") && body.get("stories").isJsonArray()) {
                    for (JsonElement id : body.getAsJsonArray("stories")) ids.add(id.getAsString());
                }
                if (title == null || title.trim().isEmpty()) return BackendServer.error(422, "The title field is required.");
                if (cover == null || !stories.containsKey(cover)) return BackendServer.error(422, "The cover field is required.");
                if (ids.isEmpty() || !stories.keySet().containsAll(ids)) return BackendServer.error(422, "Pick at least one story.");
                Highlight highlight;
                if (path.endsWith("create")) {
                    highlight = new Highlight(title, cover, ids);
                    highlights.put(highlight.id, highlight);
                } else {
                    highlight = highlights.get(BackendServer.text(body, "uid"));
                    if (highlight == null) return BackendServer.error(404, "The highlight does not exist.");
                    highlight.title = title;
                    highlight.coverId = cover;
                    highlight.storyIds = ids;
                }
                JsonObject json = status(true, 200);
                json.add("highlight", highlight(highlight, owner));
                return new Object[] {200, json};
            }
            case "v2/stories/highlights/delete": {
                String id = BackendServer.text(body, "uid");
                if (id == null || highlights.remove(id) == null) return BackendServer.error(404, "The highlight does not exist.");
                return done();
            }
            default:
                return null;
        }
    }

    private JsonObject story(Story story, BackendServer.Account owner) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", story.id);
        json.addProperty("type", story.type);
        json.addProperty("file", story.file);
        json.addProperty("total_tips", 0.0);
        json.addProperty("forOwner", true);
        if ("video".equals(story.type)) json.addProperty("duration", 15);
        json.add("owner", BackendServer.user(owner));
        JsonObject created = new JsonObject();
        created.addProperty("date", DATE.format(story.createdAt));
        created.addProperty("timezone_type", 3);
        created.addProperty("timezone", "UTC");
        json.add("created_at", created);
        JsonObject viewers = new JsonObject();
        viewers.addProperty("total", story.viewers.size());
        JsonArray list = new JsonArray();
        for (String[] viewer : story.viewers) list.add(viewer(viewer));
        viewers.add("viewers", list);
        json.add("viewers", viewers);
        if ("video".equals(story.type)) json.addProperty("poster", story.file.replace(".mp4", ".jpg"));
        json.add("stickers_positioning", new JsonArray());
        return json;
    }

    private JsonObject highlight(Highlight highlight, BackendServer.Account owner) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", highlight.id);
        json.addProperty("title", highlight.title);
        json.addProperty("forOwner", true);
        Story cover = stories.get(highlight.coverId);
        JsonObject coverJson = new JsonObject();
        coverJson.addProperty("uid", highlight.coverId);
        coverJson.addProperty("file", cover != null ? cover.file : "");
        coverJson.addProperty("forOwner", true);
        json.add("cover", coverJson);
        JsonArray list = new JsonArray();
        for (String id : highlight.storyIds) {
            Story story = stories.get(id);
            if (story != null) list.add(story(story, owner));
        }
        json.add("stories", list);
        return json;
    }

    private static JsonObject viewer(String[] viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", UUID.nameUUIDFromBytes(viewer[1].getBytes()).toString());
        json.addProperty("name", viewer[0]);
        json.addProperty("user_type", "fan");
        json.addProperty("slug", viewer[1]);
        JsonArray reactions = new JsonArray();
        JsonObject reaction = new JsonObject();
        reaction.addProperty("reaction", viewer[2]);
        reaction.addProperty("count", 1);
        reactions.add(reaction);
        json.add("reactions", reactions);
        return json;
    }

    private static Object[] page(JsonArray list, int page, int lastPage, String pagingKey) {
        JsonObject json = status(true, 200);
        json.add("list", list);
        JsonObject paging = new JsonObject();
        paging.addProperty("current_page", page);
        paging.addProperty("last_page", lastPage);
        json.add(pagingKey, paging);
        return new Object[] {200, json};
    }

    private static Object[] done() {
        return new Object[] {200, status(true, 200)};
    }

    private static JsonObject status(boolean success, int httpCode) {
        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("httpCode", httpCode);
        return json;
    }
}

/*
 * Stand-in for the backend's timeline and post calls, on the paths and JSON of the app's Retrofit
 * interfaces, state in memory and seeded for each signed-in creator with posts, reactions, comments, sales,
 * labels and campaigns; the posts the creator makes (CreatePostEndpoints) join them, an audio or video post as such:
 *   POST v1/timeline                              the creator's posts (of one label, matching a search), pinned first,
 *                                                 then newest first, limit at a time (page_token), and the labels
 *                                                 that hold posts
 *   POST v2/social/photos, v2/social/videos       the photo timeline (the posts with a photo: "Studio day" carries
 *                                                 one, which its post row shows) and the video timeline (the created
 *                                                 posts with a video, whose address names the stored file; the upload
 *                                                 keeps no bytes, so nothing is served there)
 *   POST v2/post/set-pinned, v1/post/delete-post  pins or unpins (uid, status) or deletes (uid) a post
 *   GET  v2/reaction/{object}/list                a post's or a comment's reactions (of one type), with the count of
 *                                                 each type, 15 at a time (page_token)
 *   POST v2/reaction                              the creator reacts to a post (uid, type)
 *   POST v1/comments, v1/comments/add-comment     a post's comments, newest first, 15 at a time (page_token: the
 *                                                 older page); adds one (uid, comment); with a comment's uid, its
 *                                                 replies (Ada's first comment on "Welcome" has 17); Ben's comment on
 *                                                 "Studio day" carries a gif; "Quiet evening" (an audio post) has its
 *                                                 comments turned off (disabled), in its JSON and its comments' answer
 *   POST v1/comments/delete-comment               deletes a comment or a reply (uid)
 *   POST v1/social/object/revenue/{post}          a post's sales and tips, a page (page, limit) at a time (the
 *                                                 reply's page is the page to ask for next)
 *   POST v2/polls/voters                          the fans who voted for a poll option, a page (page, limit) at a time
 *                                                 ("Welcome" carries a poll: option-1 "Mornings", option-2 "Evenings")
 *                                                 "Welcome" links a YouTube video, which its details show as a video card (meta)
 *   POST v2/polls/vote                            counts the creator's vote (post_uid, option_uid), once a poll; answers
 *                                                 the poll with its new counts
 *   POST v2/timeline/label/list, v2/timeline/label, .../update, .../delete, .../clear
 *                                                 the creator's post labels (those matching search_term); creates
 *                                                 (name), renames (id, name), deletes (id) or takes all posts out
 *                                                 of (id) one
 *   POST v2/timeline/label/add-to-post, .../remove-from-post
 *                                                 files posts (post_uids) under a label (id) or takes one (post_uid)
 *                                                 out; a post row lists its labels
 *   GET  v2/timeline/label/configuration          how the labels are sorted (sortBy RECENT, NAME, POSTS or CUSTOM;
 *                                                 sortDir ASC or DESC) and their custom order (custom: every label's
 *                                                 id); seeded RECENT ASC, oldest first; the label list follows it
 *   POST v2/timeline/label/configuration          sets it (sortBy, sortDir, custom; a missing custom keeps the order)
 *   POST v2/subscriptions-campaigns[/create|/stop] the creator's promotional campaigns; starts or stops one
 *   POST v1/post/edit-post/tags-release-forms     sets a post's (post_uid) tagged creators and release forms
 *                                                 (tags_release_forms: type, uid), which its JSON then lists
 *   POST v1/post/edit-post[/compliant]            saves a post's edit (uid; title, content), which the timeline and the
 *                                                 post then show (the compliant edit changes neither); answers the post
 *   POST v1/post/edit-post/get-post, GET v1/social/post/{uid}
 *                                                 one post by its uid (post details); another part's uids are left to it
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
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class TimelineEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Post {
        final String id;
        String title, content;
        final LocalDateTime createdAt;
        boolean pinned;
        /** The creators and release forms tagged in the post (ReleaseFormsEndpoints.addon); null: none set. */
        JsonArray tagsReleaseForms;
        /** The post labels the post is filed under. */
        final List<Integer> labelIds = new ArrayList<>();
        /** Reactions as {fan name, type}, comments as {author name, text}, sales as {fan name, type, amount}. */
        final List<String[]> reactions = new ArrayList<>(), comments = new ArrayList<>(), sales = new ArrayList<>();
        /** The post's one photo's address (null: no photo). */
        String photo;
        /** Whether the post carries an audio or a video (a created post's stored file). */
        boolean audio, video;
        /** A created video post's video address (null: none). */
        String videoUrl;
        /** A created audio post's audio ({value: its address, mime, duration} of the create call; null: none). */
        JsonObject audioFile;
        /** Whether the post's comments are turned off. */
        boolean commentsDisabled;
        /** The post's poll: each option's text and its voters' names, by the option's uid (empty: no poll). */
        final Map<String, String> pollTexts = new LinkedHashMap<>();
        final Map<String, List<String>> pollVotes = new LinkedHashMap<>();
        /** The crawled page the post links ({url, type, title, host, image}; null: none). */
        JsonObject meta;

        Post(String title, String content, LocalDateTime createdAt, boolean pinned) {
            this(UUID.randomUUID().toString(), title, content, createdAt, pinned);
        }

        Post(String id, String title, String content, LocalDateTime createdAt, boolean pinned) {
            this.id = id;
            this.title = title;
            this.content = content;
            this.createdAt = createdAt;
            this.pinned = pinned;
        }
    }

    private static final class Label {
        final int id;
        final String name;
        final int postCount;

        Label(int id, String name, int postCount) {
            this.id = id;
            this.name = name;
            this.postCount = postCount;
        }
    }

    private static final class Campaign {
        final String slug = UUID.randomUUID().toString().substring(0, 8);
        final int discount, duration, expiration, offers;
        final String message;
        boolean active = true;

        Campaign(int discount, int duration, int expiration, int offers, String message) {
            this.discount = discount;
            this.duration = duration;
            this.expiration = expiration;
            this.offers = offers;
            this.message = message;
        }
    }

    private final Map<String, List<Post>> posts = new LinkedHashMap<>();
    private final Map<String, List<Label>> labels = new LinkedHashMap<>();
    private final Map<String, List<String>> pollVoters = new LinkedHashMap<>();
    private final Map<String, List<Campaign>> campaigns = new LinkedHashMap<>();
    /** How each creator's labels are sorted: {sortBy, sortDir}, and their custom order (label ids). */
    private final Map<String, String[]> labelSort = new LinkedHashMap<>();
    private final Map<String, List<Integer>> customOrder = new LinkedHashMap<>();
    /** Reactions {fan name, type} on comments, by the comment's uid. */
    private final Map<String, List<String[]>> commentReactions = new LinkedHashMap<>();
    /** Replies {author name, text} to comments, newest first, by the comment's uid. */
    private final Map<String, List<String[]>> replies = new LinkedHashMap<>();
    private static final int PAGE = 15;
    /** The edits the stand-in saved, as "EMAIL: TITLE / CONTENT", oldest first. */
    private final List<String> edits = new ArrayList<>();

    public synchronized List<String> editedPosts() {
        return new ArrayList<>(edits);
    }

    private List<Post> postsOf(String user) {
        return posts.computeIfAbsent(user, u -> {
            LocalDateTime now = LocalDateTime.now().withNano(0);
            Post welcome = new Post("Welcome", "Thanks for following me!", now.minusDays(2), true);
            welcome.reactions.add(new String[] {"Ada Fan", "love"});
            welcome.reactions.add(new String[] {"Ben Fan", "like"});
            welcome.comments.add(new String[] {"Ada Fan", "So glad to be here"});
            welcome.comments.add(new String[] {"Cleo Fan", "Welcome back!"});
            welcome.sales.add(new String[] {"Ben Fan", "tip", "5.0"});
            welcome.sales.add(new String[] {"Cleo Fan", "purchase", "9.99"});
            // More than a page of older comments; Cleo's comment has more than a page of reactions.
            List<String[]> cheers = new ArrayList<>();
            cheers.add(new String[] {"Ada Fan", "love"});
            cheers.add(new String[] {"Ben Fan", "like"});
            for (int i = 4; i <= 18; i++) {
                welcome.comments.add(new String[] {"Fan " + i, "Hello from fan " + i});
                cheers.add(new String[] {"Fan " + i, i % 2 == 0 ? "like" : "wow"});
            }
            commentReactions.put(commentId(welcome.comments.get(1)), cheers);
            // More than a page of replies to Ada's comment.
            List<String[]> answers = replies.computeIfAbsent(commentId(welcome.comments.get(0)), c -> new ArrayList<>());
            for (int i = 17; i >= 1; i--) answers.add(new String[] {i % 2 == 0 ? "Ben Fan" : "Cleo Fan", "Reply number " + i});
            Post update = new Post("Studio day", "New set coming this weekend.", now.minusHours(3), false);
            update.reactions.add(new String[] {"Cleo Fan", "wow"});
            // Ben's comment carries a gif (its still and its animation).
            update.comments.add(new String[] {"Ben Fan", "Can't wait", "https://media.example.com/comments/cheer.gif"});
            update.photo = "https://media.example.com/posts/" + update.id.substring(0, 8) + ".jpg";
            // More than a page of sales.
            for (String name : List.of("Ada Fan", "Ben Fan", "Cleo Fan")) update.sales.add(new String[] {name, "purchase", "4.99"});
            for (int i = 4; i <= 18; i++) update.sales.add(new String[] {"Fan " + i, "purchase", "4.99"});
            // An audio post whose comments are turned off.
            Post quiet = new Post("Quiet evening", "A calm track for tonight.", now.minusHours(1), false);
            quiet.audio = true;
            quiet.audioFile = new JsonObject();
            quiet.audioFile.addProperty("value", "https://media.example.com/posts/" + quiet.id.substring(0, 8) + ".mp3");
            quiet.audioFile.addProperty("duration", 95);
            quiet.commentsDisabled = true;
            welcome.labelIds.add(2);
            welcome.pollTexts.put("option-1", "Mornings");
            welcome.pollTexts.put("option-2", "Evenings");
            for (String option : welcome.pollTexts.keySet()) welcome.pollVotes.put(option, votersOf(option));
            welcome.meta = new JsonObject();
            welcome.meta.addProperty("url", "https://www.youtube.com/watch?v=studioTour1");
            welcome.meta.addProperty("type", "video");
            welcome.meta.addProperty("title", "Studio tour");
            welcome.meta.addProperty("host", "youtube.com");
            welcome.meta.addProperty("image", "https://media.example.com/crawl/studio-tour.jpg");
            update.labelIds.add(1);
            List<Post> seed = new ArrayList<>();
            seed.add(welcome);
            seed.add(update);
            seed.add(quiet);
            return seed;
        });
    }

    /** The fans who voted for a poll option: option-1 seeded with 2, the others with 18, more than one page of 15. */
    private List<String> votersOf(String option) {
        return pollVoters.computeIfAbsent(option == null ? "" : option, o -> {
            List<String> seed = new ArrayList<>(List.of("Ada Fan", "Ben Fan"));
            if ("option-1".equals(o)) return seed;
            seed.add("Cleo Fan");
            for (int i = 4; i <= 18; i++) seed.add("Fan " + i);
            return seed;
        });
    }

    private List<Label> labelsOf(String user) {
        return labels.computeIfAbsent(user, u -> new ArrayList<>(List.of(new Label(1, "Behind the scenes", 1),
                new Label(2, "Announcements", 1))));
    }

    /** The creator's labels in the order of the label configuration. */
    private List<Label> sortedLabelsOf(String user) {
        String[] sort = labelSort.getOrDefault(user, new String[] {"RECENT", "ASC"});
        List<Label> sorted = new ArrayList<>(labelsOf(user));
        java.util.Comparator<Label> order;
        switch (sort[0]) {
            case "NAME": order = java.util.Comparator.comparing(l -> l.name.toLowerCase(Locale.ROOT)); break;
            case "POSTS": order = java.util.Comparator.comparingInt(l -> l.postCount); break;
            case "CUSTOM": {
                List<Integer> custom = customOf(user);
                order = java.util.Comparator.comparingInt(l -> custom.indexOf(l.id));
                break;
            }
            default: order = java.util.Comparator.comparingInt(l -> l.id);
        }
        sorted.sort(order);
        if (!"CUSTOM".equals(sort[0]) && "DESC".equals(sort[1])) java.util.Collections.reverse(sorted);
        return sorted;
    }

    /** The custom order: the ids set last, then the labels made since (oldest first); deleted ones left out. */
    private List<Integer> customOf(String user) {
        List<Integer> ids = new ArrayList<>();
        for (int id : customOrder.getOrDefault(user, List.of())) {
            for (Label l : labelsOf(user)) if (l.id == id) ids.add(id);
        }
        for (Label l : labelsOf(user)) if (!ids.contains(l.id)) ids.add(l.id);
        return ids;
    }

    private List<Campaign> campaignsOf(String user) {
        return campaigns.computeIfAbsent(user, u -> new ArrayList<>(List.of(
                new Campaign(50, 30, 7, 10, "Half price for a month"),
                new Campaign(100, 7, 3, 5, "A free week"))));
    }

    /** The ids of the posts made through the create-post calls that the creator's timeline already holds. */
    private final java.util.Set<String> imported = new java.util.HashSet<>();

    /** The posts the creator made through the create-post calls (CreatePostEndpoints) join the timeline, each once. */
    private void importCreated(BackendServer server, String user) {
        for (BackendServer.Endpoints part : server.parts) {
            if (!(part instanceof CreatePostEndpoints)) continue;
            for (JsonObject made : ((CreatePostEndpoints) part).postsOf(user)) {
                String id = made.get("id").getAsString();
                if (!imported.add(id)) continue;
                String title = BackendServer.text(made, "title"), content = BackendServer.text(made, "content");
                Post post = new Post(id, title == null ? "" : title, content == null ? "" : content,
                        LocalDateTime.now().withNano(0), false);
                post.audio = carries(made, "audio");
                post.video = carries(made, "video");
                JsonElement video = made.get("video");
                // The app's create call names the stored file as {value, type}.
                if (post.video && video.isJsonObject()) video = video.getAsJsonObject().get("value");
                if (post.video && video.isJsonPrimitive()) {
                    post.videoUrl = server.baseUrl() + "media/" + video.getAsString();
                }
                if (post.audio && made.get("audio").isJsonObject()) {
                    post.audioFile = made.getAsJsonObject("audio").deepCopy();
                    post.audioFile.addProperty("value", server.baseUrl() + "media/" + BackendServer.text(post.audioFile, "value"));
                }
                tagCreators(server, made, post);
                postsOf(user).add(post);
            }
        }
    }

    /** The creators a create-post body tags ({id, type "creator"}), found among the release forms' creators to tag. */
    private static void tagCreators(BackendServer server, JsonObject made, Post post) {
        JsonElement tags = made.get("tags_release_forms");
        if (tags == null || !tags.isJsonArray()) return;
        for (JsonElement tag : tags.getAsJsonArray()) {
            if (!"creator".equals(BackendServer.text(tag.getAsJsonObject(), "type"))) continue;
            for (BackendServer.Endpoints part : server.parts) {
                if (!(part instanceof ReleaseFormsEndpoints)) continue;
                BackendServer.Account creator = ((ReleaseFormsEndpoints) part).creator(BackendServer.text(tag.getAsJsonObject(), "id"));
                if (creator == null) continue;
                JsonObject json = BackendServer.user(creator);
                json.addProperty("type", "creator");
                if (post.tagsReleaseForms == null) post.tagsReleaseForms = new JsonArray();
                post.tagsReleaseForms.add(json);
            }
        }
    }

    /** Whether a create-post body names a stored file in the field (a name, or a list that isn't empty). */
    private static boolean carries(JsonObject made, String field) {
        JsonElement value = made.get(field);
        return value != null && !value.isJsonNull() && !(value.isJsonArray() && value.getAsJsonArray().isEmpty());
    }

    private Post post(String user, String id) {
        for (Post p : postsOf(user)) if (p.id.equals(id)) return p;
        return null;
    }

    /** The post that holds the comment (by its uid), null when none does. */
    private Post postWithComment(String user, String commentUid) {
        for (Post p : postsOf(user)) for (String[] c : p.comments) if (commentId(c).equals(commentUid)) return p;
        return null;
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        boolean reactionList = path.startsWith("v2/reaction/") && path.endsWith("/list");
        boolean revenue = path.startsWith("v1/social/object/revenue/");
        switch (path) {
            case "v1/timeline":
            case "v2/social/photos":
            case "v2/social/videos":
            case "v2/post/set-pinned":
            case "v1/post/delete-post":
            case "v2/reaction":
            case "v1/comments":
            case "v1/comments/add-comment":
            case "v1/comments/delete-comment":
            case "v2/polls/voters":
            case "v2/polls/vote":
            case "v2/timeline/label/list":
            case "v2/timeline/label/configuration":
            case "v2/timeline/label":
            case "v2/timeline/label/update":
            case "v2/timeline/label/delete":
            case "v2/timeline/label/clear":
            case "v2/timeline/label/add-to-post":
            case "v2/timeline/label/remove-from-post":
            case "v2/subscriptions-campaigns":
            case "v2/subscriptions-campaigns/create":
            case "v2/subscriptions-campaigns/stop":
            case "v1/post/edit-post/tags-release-forms":
            case "v1/post/edit-post":
            case "v1/post/edit-post/compliant":
            case "v1/post/edit-post/get-post":
                break;
            default:
                if (!reactionList && !revenue && !path.startsWith("v1/social/post/")) return null;
        }
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        BackendServer.Account me = server.accountOf(email);
        importCreated(server, email);
        if (reactionList) {
            String id = path.substring("v2/reaction/".length(), path.length() - "/list".length());
            Post p = post(email, id);
            return reactions(p != null ? p.reactions : commentReactions.get(id), body);
        }
        if (revenue) return sales(post(email, path.substring("v1/social/object/revenue/".length())), body);
        if (path.startsWith("v1/social/post/") || path.startsWith("v1/post/edit-post") && !path.endsWith("tags-release-forms")) {
            Post p = post(email, path.startsWith("v1/social/post/") ? path.substring("v1/social/post/".length()) : BackendServer.text(body, "uid"));
            // A scheduled or a store post: the calendar's or the store's part answers.
            if (p == null) return null;
            if (path.equals("v1/post/edit-post")) {
                if (BackendServer.text(body, "title") != null) p.title = BackendServer.text(body, "title");
                if (BackendServer.text(body, "content") != null) p.content = BackendServer.text(body, "content");
                synchronized (this) {
                    edits.add(email + ": " + p.title + " / " + p.content);
                }
            }
            JsonObject json = status();
            json.add("post", postJson(p, me));
            return new Object[] {200, json};
        }
        switch (path) {
            case "v2/social/photos":
            case "v2/social/videos": {
                // The photo timeline: the posts with a photo, newest first; the video timeline likewise with a video.
                JsonArray media = new JsonArray();
                {
                    boolean videos = path.equals("v2/social/videos");
                    List<Post> photos = new ArrayList<>();
                    for (Post p : postsOf(email)) if (videos ? p.videoUrl != null : p.photo != null) photos.add(p);
                    photos.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
                    for (Post p : photos) media.add(postJson(p, me));
                }
                JsonObject json = status();
                json.add("timeline", media);
                json.add("timeline_labels", new JsonArray());
                return new Object[] {200, json};
            }
            case "v2/post/set-pinned": {
                Post p = post(email, BackendServer.text(body, "uid"));
                if (p == null) return BackendServer.error(404, "Post not found.");
                p.pinned = body.has("status") && body.get("status").getAsBoolean();
                return new Object[] {200, status()};
            }
            case "v1/post/edit-post/tags-release-forms": {
                Post p = post(email, BackendServer.text(body, "post_uid"));
                if (p == null) return BackendServer.error(404, "Post not found.");
                ReleaseFormsEndpoints forms = null;
                for (BackendServer.Endpoints part : server.parts) if (part instanceof ReleaseFormsEndpoints) forms = (ReleaseFormsEndpoints) part;
                JsonArray tags = new JsonArray();
                if (body.has("tags_release_forms") && body.get("tags_release_forms").isJsonArray()) {
                    for (JsonElement entry : body.getAsJsonArray("tags_release_forms")) {
                        JsonObject addon = forms == null ? null : forms.addon(BackendServer.text(entry.getAsJsonObject(), "type"),
                                BackendServer.text(entry.getAsJsonObject(), "uid"));
                        if (addon == null) return BackendServer.error(422, "The tag or release form does not exist.");
                        tags.add(addon);
                    }
                }
                p.tagsReleaseForms = tags;
                JsonObject json = status();
                json.add("post", postJson(p, me));
                return new Object[] {200, json};
            }
            case "v1/post/delete-post": {
                Post p = post(email, BackendServer.text(body, "uid"));
                if (p == null) return BackendServer.error(404, "Post not found.");
                postsOf(email).remove(p);
                return new Object[] {200, status()};
            }
            case "v1/timeline": {
                // One label's posts when timeline_label_id names it, those matching q when it is given.
                String label = BackendServer.text(body, "timeline_label_id");
                String query = BackendServer.text(body, "q");
                JsonArray list = new JsonArray();
                List<Post> ordered = new ArrayList<>();
                for (Post p : postsOf(email)) {
                    if (label != null && !label.isEmpty() && p.labelIds.stream().noneMatch(id -> label.equals(String.valueOf(id)))) continue;
                    if (query != null && !query.isEmpty() && !(p.title + " " + p.content).toLowerCase(Locale.ROOT)
                            .contains(query.toLowerCase(Locale.ROOT))) continue;
                    ordered.add(p);
                }
                ordered.sort((a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : b.createdAt.compareTo(a.createdAt));
                // One page (limit posts) from the page_token's place on.
                String token = BackendServer.text(body, "page_token");
                int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
                int limit = body.has("limit") ? body.get("limit").getAsInt() : 5;
                for (Post p : ordered.subList(Math.min(from, ordered.size()), Math.min(from + limit, ordered.size()))) {
                    JsonObject post = postJson(p, me);
                    JsonArray postLabels = new JsonArray();
                    for (Label l : labelsOf(email)) if (p.labelIds.contains(l.id)) postLabels.add(labelJson(l));
                    post.add("labels", postLabels);
                    list.add(post);
                }
                // The creator's labels that hold posts, with how many each holds.
                JsonArray timelineLabels = new JsonArray();
                for (Label l : labelsOf(email)) {
                    int count = 0;
                    for (Post p : postsOf(email)) if (p.labelIds.contains(l.id)) count++;
                    if (count == 0) continue;
                    JsonObject json = new JsonObject();
                    json.addProperty("id", l.id);
                    json.addProperty("name", l.name);
                    json.addProperty("post_count", count);
                    timelineLabels.add(json);
                }
                JsonObject json = status();
                if (from + limit < ordered.size()) json.addProperty("page_token", String.valueOf(from + limit));
                json.add("timeline", list);
                json.add("timeline_labels", timelineLabels);
                return new Object[] {200, json};
            }
            case "v2/reaction": {
                Post p = post(email, BackendServer.text(body, "uid"));
                if (p == null) return BackendServer.error(404, "Post not found.");
                String type = BackendServer.text(body, "type");
                if (type == null || type.isEmpty()) return BackendServer.error(422, "The type field is required.");
                p.reactions.removeIf(r -> r[0].equals(me.name));
                p.reactions.add(new String[] {me.name, type});
                return new Object[] {200, status()};
            }
            case "v1/comments": {
                String uid = BackendServer.text(body, "uid");
                Post p = post(email, uid);
                if (p == null) p = postWithComment(email, uid);
                if (p == null) return BackendServer.error(404, "Post not found.");
                // One page, newest first, from the page_token's place on: a post's comments or a comment's replies.
                List<String[]> all = p.id.equals(uid) ? p.comments : replies.getOrDefault(uid, List.of());
                String token = BackendServer.text(body, "page_token");
                int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
                JsonArray list = new JsonArray();
                for (int i = from; i < Math.min(all.size(), from + PAGE); i++) list.add(commentJson(all.get(i), p.createdAt));
                JsonObject json = status();
                if (from + PAGE < all.size()) json.addProperty("page_token", String.valueOf(from + PAGE));
                json.add("comments", list);
                json.addProperty("disabled", p.commentsDisabled);
                return new Object[] {200, json};
            }
            case "v1/comments/add-comment": {
                String uid = BackendServer.text(body, "uid");
                Post p = post(email, uid);
                if (p == null) p = postWithComment(email, uid);
                if (p == null) return BackendServer.error(404, "Post not found.");
                String text = BackendServer.text(body, "comment");
                if (text == null || text.trim().isEmpty()) return BackendServer.error(422, "The comment field is required.");
                String[] comment = {me.name, text};
                (p.id.equals(uid) ? p.comments : replies.computeIfAbsent(uid, c -> new ArrayList<>())).add(0, comment);
                JsonObject json = status();
                json.add("comment", commentJson(comment, LocalDateTime.now().withNano(0)));
                return new Object[] {200, json};
            }
            case "v1/comments/delete-comment": {
                String uid = BackendServer.text(body, "uid");
                boolean deleted = false;
                for (Post p : postsOf(email)) deleted |= p.comments.removeIf(c -> commentId(c).equals(uid));
                for (List<String[]> answers : replies.values()) deleted |= answers.removeIf(c -> commentId(c).equals(uid));
                return deleted ? new Object[] {200, status()} : BackendServer.error(404, "Comment not found.");
            }
            case "v2/polls/voters": {
                // One page (page, limit) of the option's voters.
                List<String> all = votersOf(BackendServer.text(body, "option_uid"));
                int limit = body.has("limit") ? Math.max(1, body.get("limit").getAsInt()) : 15;
                int current = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
                JsonArray voters = new JsonArray();
                for (int i = (current - 1) * limit; i < Math.min(all.size(), current * limit); i++) voters.add(fan(all.get(i)));
                JsonObject page = new JsonObject();
                page.addProperty("total", all.size());
                page.addProperty("current_page", current);
                page.addProperty("last_page", Math.max(1, (all.size() + limit - 1) / limit));
                JsonObject json = status();
                json.add("voters", voters);
                json.add("page_meta", page);
                return new Object[] {200, json};
            }
            case "v2/polls/vote": {
                // One vote a poll, the creator's name among the option's voters.
                Post p = post(email, BackendServer.text(body, "post_uid"));
                List<String> voters = p == null ? null : p.pollVotes.get(BackendServer.text(body, "option_uid"));
                if (voters == null) return BackendServer.error(404, "Poll option not found.");
                for (List<String> v : p.pollVotes.values()) if (v.contains(me.name)) return BackendServer.error(422, "Already voted.");
                voters.add(me.name);
                JsonObject json = status();
                json.add("poll", pollJson(p, me));
                return new Object[] {200, json};
            }
            case "v2/timeline/label/list": return labelList(email, BackendServer.text(body, "search_term"));
            case "v2/timeline/label/configuration": {
                if (body != null && body.has("sortBy")) {
                    labelSort.put(email, new String[] {BackendServer.text(body, "sortBy"), BackendServer.text(body, "sortDir")});
                    if (body.has("custom") && body.get("custom").isJsonArray()) {
                        List<Integer> ids = new ArrayList<>();
                        body.getAsJsonArray("custom").forEach(id -> ids.add(id.getAsInt()));
                        customOrder.put(email, ids);
                    }
                    return new Object[] {200, status()};
                }
                String[] sort = labelSort.getOrDefault(email, new String[] {"RECENT", "ASC"});
                JsonObject configuration = new JsonObject();
                configuration.addProperty("sortBy", sort[0]);
                configuration.addProperty("sortDir", sort[1]);
                JsonArray custom = new JsonArray();
                for (int id : customOf(email)) custom.add(id);
                configuration.add("custom", custom);
                JsonObject json = status();
                json.add("configuration", configuration);
                return new Object[] {200, json};
            }
            case "v2/timeline/label/update":
            case "v2/timeline/label/delete":
            case "v2/timeline/label/clear": {
                List<Label> mine = labelsOf(email);
                String id = BackendServer.text(body, "id");
                int index = -1;
                for (int i = 0; i < mine.size(); i++) if (String.valueOf(mine.get(i).id).equals(id)) index = i;
                if (index < 0) return BackendServer.error(404, "Label not found.");
                JsonObject json = status();
                if (path.endsWith("delete")) {
                    mine.remove(index);
                    return new Object[] {200, json};
                }
                if (path.endsWith("clear")) {
                    Label label = mine.get(index);
                    for (Post p : postsOf(email)) p.labelIds.remove(Integer.valueOf(label.id));
                    Label cleared = new Label(label.id, label.name, 0);
                    mine.set(index, cleared);
                    json.add("label", labelJson(cleared));
                    return new Object[] {200, json};
                }
                String name = BackendServer.text(body, "name");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The name field is required.");
                Label renamed = new Label(mine.get(index).id, name.trim(), mine.get(index).postCount);
                mine.set(index, renamed);
                json.add("label", labelJson(renamed));
                return new Object[] {200, json};
            }
            case "v2/timeline/label/add-to-post":
            case "v2/timeline/label/remove-from-post": {
                // Files posts (post_uids) under a label (id), or takes one (post_uid) out; answers with the label.
                List<Label> mine = labelsOf(email);
                String id = BackendServer.text(body, "id");
                int index = -1;
                for (int i = 0; i < mine.size(); i++) if (String.valueOf(mine.get(i).id).equals(id)) index = i;
                if (index < 0) return BackendServer.error(404, "Label not found.");
                Label label = mine.get(index);
                boolean add = path.endsWith("add-to-post");
                List<String> uids = new ArrayList<>();
                if (add && body.has("post_uids")) body.getAsJsonArray("post_uids").forEach(u -> uids.add(u.getAsString()));
                if (!add) uids.add(BackendServer.text(body, "post_uid"));
                int count = label.postCount;
                for (String uid : uids) {
                    Post p = post(email, uid);
                    if (p == null) return BackendServer.error(404, "Post not found.");
                    if (add && !p.labelIds.contains(label.id)) {
                        p.labelIds.add(label.id);
                        count++;
                    } else if (!add && p.labelIds.remove(Integer.valueOf(label.id))) {
                        count--;
                    }
                }
                Label changed = new Label(label.id, label.name, count);
                mine.set(index, changed);
                JsonObject json = status();
                json.add("label", labelJson(changed));
                return new Object[] {200, json};
            }
            case "v2/timeline/label": {
                String name = BackendServer.text(body, "name");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The name field is required.");
                List<Label> mine = labelsOf(email);
                Label label = new Label(mine.stream().mapToInt(l -> l.id).max().orElse(0) + 1, name.trim(), 0);
                mine.add(label);
                JsonObject json = status();
                json.add("label", labelJson(label));
                return new Object[] {200, json};
            }
            case "v2/subscriptions-campaigns": return campaignList(email);
            case "v2/subscriptions-campaigns/create": {
                if (!body.has("discount_percent") || !body.has("number_of_offers") || !body.has("expiration")) {
                    return BackendServer.error(422, "The discount, offers and expiration fields are required.");
                }
                Campaign campaign = new Campaign(body.get("discount_percent").getAsInt(),
                        body.has("duration") ? body.get("duration").getAsInt() : 0, body.get("expiration").getAsInt(),
                        body.get("number_of_offers").getAsInt(), BackendServer.text(body, "message"));
                campaignsOf(email).add(campaign);
                JsonObject json = status();
                json.add("subscription_campaign", campaignJson(campaign));
                return new Object[] {200, json};
            }
            default: {
                String slug = BackendServer.text(body, "slug");
                for (Campaign c : campaignsOf(email)) if (c.slug.equals(slug)) c.active = false;
                return new Object[] {200, status()};
            }
        }
    }

    private Object[] reactions(List<String[]> all, JsonObject body) {
        if (all == null) return BackendServer.error(404, "Post not found.");
        // One page of the reactions (of the type asked for), from the page_token's place on.
        String type = BackendServer.text(body, "type");
        List<String[]> chosen = new ArrayList<>();
        for (String[] r : all) if (type == null || type.isEmpty() || type.equals(r[1])) chosen.add(r);
        String token = BackendServer.text(body, "page_token");
        int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token);
        JsonArray list = new JsonArray();
        for (String[] r : chosen.subList(Math.min(from, chosen.size()), Math.min(chosen.size(), from + PAGE))) {
            JsonObject reaction = new JsonObject();
            reaction.addProperty("reaction", r[1]);
            reaction.add("user", fan(r[0]));
            list.add(reaction);
        }
        JsonObject counters = new JsonObject();
        counters.addProperty("count", all.size());
        counters.add("summary", summary(all));
        JsonObject json = status();
        json.addProperty("page_token", from + PAGE < chosen.size() ? String.valueOf(from + PAGE) : "");
        json.add("reactions", list);
        json.add("counters", counters);
        return new Object[] {200, json};
    }

    private Object[] sales(Post p, JsonObject body) {
        if (p == null) return BackendServer.error(404, "Post not found.");
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        int limit = body.has("limit") ? Math.max(1, body.get("limit").getAsInt()) : 10;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(p.sales.size(), page * limit); i++) {
            String[] s = p.sales.get(i);
            JsonObject sale = new JsonObject();
            sale.addProperty("tipped", Double.parseDouble(s[2]));
            sale.addProperty("type", s[1]);
            sale.add("user", fan(s[0]));
            list.add(sale);
        }
        boolean last = page * limit >= p.sales.size();
        JsonObject pagination = new JsonObject();
        pagination.addProperty("is_last_page", last);
        pagination.addProperty("page", last ? page : page + 1);
        JsonObject json = status();
        json.add("pagination", pagination);
        json.add("tippers", list);
        return new Object[] {200, json};
    }

    private Object[] labelList(String email, String search) {
        JsonArray list = new JsonArray();
        for (Label l : sortedLabelsOf(email)) {
            if (search != null && !l.name.toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
            list.add(labelJson(l));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("current_page", 1);
        pagination.addProperty("last_page", 1);
        JsonObject json = status();
        json.add("page_meta", pagination);
        json.add("labels", list);
        return new Object[] {200, json};
    }

    private Object[] campaignList(String email) {
        JsonArray list = new JsonArray();
        for (Campaign c : campaignsOf(email)) list.add(campaignJson(c));
        JsonObject page = new JsonObject();
        page.addProperty("total", list.size());
        page.addProperty("current_page", 1);
        page.addProperty("last_page", 1);
        JsonObject json = status();
        json.add("page_meta", page);
        json.add("subscription_campaigns", list);
        return new Object[] {200, json};
    }

    private static JsonObject postJson(Post p, BackendServer.Account owner) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", p.id);
        for (String flag : new String[] {"audio", "blocked", "bookmarked", "can_buy", "can_pool", "is_bought", "is_new",
                "video", "photo", "gif", "is_live", "been_live", "birthday"}) {
            json.addProperty(flag, false);
        }
        for (String flag : new String[] {"can_comment", "can_like", "can_react", "can_delete", "can_edit", "can_report",
                "can_see", "can_tip", "accept_subscriptions"}) {
            json.addProperty(flag, true);
        }
        json.addProperty("content", p.content);
        json.addProperty("audio", p.audio);
        json.addProperty("video", p.video);
        json.addProperty("original_content", p.content);
        json.addProperty("title", p.title);
        json.add("created_at", date(p.createdAt));
        json.add("updated_at", date(p.createdAt));
        json.addProperty("discount_percent", 0);
        json.add("owner", BackendServer.user(owner));
        JsonObject privacy = new JsonObject();
        privacy.addProperty("privacy_rule", "all");
        privacy.addProperty("privacy_coverage", "STORE");
        privacy.addProperty("tier_level", 1);
        json.add("privacy", privacy);
        json.addProperty("short_url", "https://example.com/p/" + p.id.substring(0, 8));
        json.addProperty("total_tips", p.sales.stream().mapToDouble(s -> Double.parseDouble(s[2])).sum());
        json.addProperty("pinned", p.pinned);
        if (p.tagsReleaseForms != null) json.add("tags_release_forms", p.tagsReleaseForms);
        JsonObject reactions = new JsonObject();
        reactions.addProperty("total", p.reactions.size());
        reactions.add("summary", summary(p.reactions));
        json.add("reactions", reactions);
        JsonObject comments = new JsonObject();
        comments.addProperty("total", p.comments.size());
        comments.addProperty("disabled", p.commentsDisabled);
        json.add("comments", comments);
        if (!p.pollTexts.isEmpty()) json.add("poll", pollJson(p, owner));
        if (p.meta != null) json.add("meta", p.meta);
        if (p.videoUrl != null) {
            JsonObject video = new JsonObject();
            video.addProperty("uid", p.id + "-video");
            video.addProperty("mime", "video/mp4");
            video.addProperty("orientation", "landscape");
            video.addProperty("preview_option", "");
            video.addProperty("video_url", p.videoUrl);
            json.add("video_object", video);
        }
        if (p.audioFile != null) {
            JsonObject audio = new JsonObject();
            audio.addProperty("uid", p.id + "-audio");
            audio.addProperty("audio_url", BackendServer.text(p.audioFile, "value"));
            audio.addProperty("mime", p.audioFile.has("mime") ? p.audioFile.get("mime").getAsString() : "audio/mpeg");
            audio.addProperty("duration", p.audioFile.has("duration") ? p.audioFile.get("duration").getAsInt() : 0);
            json.add("audio_object", audio);
        }
        if (p.photo != null) {
            json.addProperty("photo", true);
            JsonObject images = new JsonObject();
            images.addProperty("gif", "");
            images.addProperty("medium", p.photo);
            images.addProperty("original", p.photo);
            JsonObject photo = new JsonObject();
            photo.addProperty("uid", p.id + "-photo");
            photo.addProperty("total_tips", 0.0);
            photo.addProperty("can_comment", true);
            photo.addProperty("can_react", true);
            photo.add("reactions", new JsonObject());
            photo.getAsJsonObject("reactions").addProperty("total", 0);
            photo.getAsJsonObject("reactions").add("summary", new JsonArray());
            photo.add("comments", new JsonObject());
            photo.getAsJsonObject("comments").addProperty("total", 0);
            photo.addProperty("blocked", false);
            photo.add("images", images);
            JsonArray list = new JsonArray();
            list.add(photo);
            JsonObject photos = new JsonObject();
            photos.addProperty("total", 1);
            photos.add("photos", list);
            json.add("photos", photos);
        }
        return json;
    }

    /** The post's poll as the viewer (its owner) sees it: each option's votes, and which the viewer chose. */
    private static JsonObject pollJson(Post p, BackendServer.Account viewer) {
        JsonArray options = new JsonArray();
        int total = 0;
        boolean voted = false;
        for (Map.Entry<String, String> o : p.pollTexts.entrySet()) {
            List<String> voters = p.pollVotes.get(o.getKey());
            JsonObject option = new JsonObject();
            option.addProperty("uid", o.getKey());
            option.addProperty("votes", voters.size());
            option.addProperty("option", o.getValue());
            option.addProperty("voted", voters.contains(viewer.name));
            options.add(option);
            total += voters.size();
            voted |= voters.contains(viewer.name);
        }
        JsonObject poll = new JsonObject();
        poll.addProperty("total_votes", total);
        poll.add("expiry_at", date(p.createdAt.plusDays(7)));
        poll.addProperty("voted", voted);
        poll.addProperty("expired", false);
        poll.addProperty("duration", 7);
        poll.add("options", options);
        return poll;
    }

    /** How many reactions {fan name, type} there are of each type, as {type, count}s. */
    private static JsonArray summary(List<String[]> reactions) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String[] r : reactions) counts.merge(r[1], 1, Integer::sum);
        JsonArray summary = new JsonArray();
        counts.forEach((t, n) -> {
            JsonObject item = new JsonObject();
            item.addProperty("type", t);
            item.addProperty("count", n);
            summary.add(item);
        });
        return summary;
    }

    private static String commentId(String[] c) {
        return UUID.nameUUIDFromBytes((c[0] + c[1]).getBytes()).toString();
    }

    private JsonObject commentJson(String[] c, LocalDateTime at) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", commentId(c));
        json.addProperty("comment", c[1]);
        json.add("user", fan(c[0]));
        List<String[]> cheers = commentReactions.getOrDefault(commentId(c), List.of());
        JsonObject reactions = new JsonObject();
        reactions.addProperty("total", cheers.size());
        reactions.add("summary", summary(cheers));
        json.add("reactions", reactions);
        json.add("added_at", date(at));
        json.addProperty("can_delete", true);
        json.addProperty("can_edit", false);
        json.addProperty("can_react", true);
        json.addProperty("can_report", true);
        JsonObject answers = new JsonObject();
        answers.addProperty("total", replies.getOrDefault(commentId(c), List.of()).size());
        json.add("comments", answers);
        if (c.length > 2) {
            JsonObject image = new JsonObject();
            image.addProperty("medium", c[2].replace(".gif", ".jpg"));
            image.addProperty("original", c[2]);
            image.addProperty("gif", c[2]);
            json.add("image", image);
        }
        return json;
    }

    private static JsonObject labelJson(Label l) {
        JsonObject json = new JsonObject();
        json.addProperty("id", l.id);
        json.addProperty("name", l.name);
        json.addProperty("post_count", l.postCount);
        json.add("covers", new JsonArray());
        return json;
    }

    private static JsonObject campaignJson(Campaign c) {
        JsonObject json = new JsonObject();
        json.addProperty("slug", c.slug);
        json.addProperty("active", c.active);
        json.addProperty("discount_percent", c.discount);
        json.addProperty("duration", c.duration);
        json.addProperty("expiration", c.expiration);
        json.addProperty("number_of_offers", c.offers);
        json.addProperty("remaining_offers", c.offers);
        json.addProperty("remaining_days", c.expiration);
        json.addProperty("message", c.message);
        json.addProperty("allow_old_subscribers", 1);
        json.addProperty("private_campaign", false);
        json.addProperty("use_count", 0);
        return json;
    }

    private static JsonObject fan(String name) {
        JsonObject user = new JsonObject();
        String slug = name.toLowerCase(Locale.ROOT).replace(' ', '-');
        user.addProperty("uid", UUID.nameUUIDFromBytes(slug.getBytes()).toString());
        user.addProperty("name", name);
        user.addProperty("slug", slug);
        user.addProperty("user_type", "fan");
        return user;
    }

    private static JsonObject date(LocalDateTime at) {
        JsonObject json = new JsonObject();
        json.addProperty("date", DATE.format(at));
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
}

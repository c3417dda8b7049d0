/*
 * Stand-in for the backend's release-form and tagged-creator calls, on the paths and JSON of the
 * app's ReleaseFormsApi, state in memory, seeded with two release forms and two creators to tag:
 *   POST v2/posts/person-tags/release-forms/list       the creator's release forms, a page at a time
 *                                                      (page, limit, search_term on the reference name)
 *   POST v2/posts/person-tags/release-forms/create     adds one (refName, docType, docFront, faceAndDoc,
 *                                                      docBack, releaseForm): it starts as Pending
 *   POST v2/posts/person-tags/release-forms/rename     renames one (refName, releaseFormId)
 *   POST v2/posts/person-tags/tagged-creators/list     creators who can be tagged (page, limit, search_term)
 * A post's tags and release forms (TimelineEndpoints' v1/post/edit-post/tags-release-forms) are listed as addon().
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ReleaseFormsEndpoints implements BackendServer.Endpoints {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String PREFIX = "v2/posts/person-tags/";

    private static final class Form {
        final int id;
        String name;
        final String status;
        final LocalDateTime createdAt;

        Form(int id, String name, String status, LocalDateTime createdAt) {
            this.id = id;
            this.name = name;
            this.status = status;
            this.createdAt = createdAt;
        }
    }

    private final Map<Integer, Form> forms = new LinkedHashMap<>();
    private final List<BackendServer.Account> creators = new ArrayList<>();
    private int nextId = 1;

    ReleaseFormsEndpoints() {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        add("Beach shoot with Mia", "Approved", now.minusDays(40));
        add("Studio session with Leo", "Pending", now.minusDays(2));
        creators.add(new BackendServer.Account("mia@example.com", "", "Mia Rivers", null));
        creators.add(new BackendServer.Account("leo@example.com", "", "Leo Stone", null));
    }

    /** The creator to tag under [uid] (a created post's tag names it), or null. */
    BackendServer.Account creator(String uid) {
        for (BackendServer.Account creator : creators) if (creator.uid.equals(uid)) return creator;
        return null;
    }

    private Form add(String name, String status, LocalDateTime createdAt) {
        Form form = new Form(nextId++, name, status, createdAt);
        forms.put(form.id, form);
        return form;
    }

    @Override
    public Object[] reply(BackendServer server, String path, JsonObject body, String email) {
        if (!path.startsWith(PREFIX)) return null;
        if (email == null) return BackendServer.error(401, "Unauthenticated.");
        switch (path.substring(PREFIX.length())) {
            case "release-forms/list": {
                String search = lower(BackendServer.text(body, "search_term"));
                List<JsonObject> matching = new ArrayList<>();
                List<Form> newestFirst = new ArrayList<>(forms.values());
                newestFirst.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
                for (Form form : newestFirst) {
                    if (lower(form.name).contains(search)) matching.add(form(form));
                }
                return page(body, matching, false);
            }
            case "release-forms/create": {
                String name = BackendServer.text(body, "refName");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The reference name field is required.");
                if (blank(body, "docType")) return BackendServer.error(422, "The document type field is required.");
                if (blank(body, "docFront")) return BackendServer.error(422, "The document front field is required.");
                if (blank(body, "faceAndDoc")) return BackendServer.error(422, "The face and document field is required.");
                if (!body.has("releaseForm") || !body.get("releaseForm").isJsonArray() || body.getAsJsonArray("releaseForm").size() == 0) {
                    return BackendServer.error(422, "The signed release form is required.");
                }
                return saved(add(name.trim(), "Pending", LocalDateTime.now().withNano(0)));
            }
            case "release-forms/rename": {
                String name = BackendServer.text(body, "refName");
                String id = BackendServer.text(body, "releaseFormId");
                Form form = null;
                try {
                    form = id == null ? null : forms.get(Integer.parseInt(id.trim()));
                } catch (NumberFormatException ignored) {
                    // an id that is no number names no form
                }
                if (form == null) return BackendServer.error(404, "The release form does not exist.");
                if (name == null || name.trim().isEmpty()) return BackendServer.error(422, "The reference name field is required.");
                form.name = name.trim();
                return saved(form);
            }
            case "tagged-creators/list": {
                String search = lower(BackendServer.text(body, "search_term"));
                List<JsonObject> matching = new ArrayList<>();
                for (BackendServer.Account creator : creators) {
                    if (lower(creator.name).contains(search)) matching.add(BackendServer.user(creator));
                }
                return page(body, matching, true);
            }
            default:
                return null;
        }
    }

    /** A post's tag of the creator or release form named by type ("creator" or "releaseForm") and uid; null if none. */
    JsonObject addon(String type, String uid) {
        if ("creator".equals(type)) {
            for (BackendServer.Account creator : creators) {
                if (creator.uid.equals(uid)) {
                    JsonObject json = BackendServer.user(creator);
                    json.addProperty("type", type);
                    return json;
                }
            }
            return null;
        }
        Form form;
        try {
            form = forms.get(Integer.parseInt(uid));
        } catch (NumberFormatException e) {
            return null;
        }
        if (form == null) return null;
        JsonObject json = form(form);
        json.addProperty("type", type);
        return json;
    }

    private static Object[] page(JsonObject body, List<JsonObject> items, boolean withHttpCode) {
        int page = Math.max(1, number(body, "page", 1));
        int limit = Math.max(1, number(body, "limit", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(items.size(), page * limit); i++) list.add(items.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", items.size());
        pagination.addProperty("per_page", limit);
        pagination.addProperty("current_page", page);
        pagination.addProperty("last_page", Math.max(1, (items.size() + limit - 1) / limit));
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        if (withHttpCode) json.addProperty("httpCode", 200);
        json.add("list", list);
        json.add("pagination", pagination);
        return new Object[] {200, json};
    }

    private static Object[] saved(Form form) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.add("releaseForm", form(form));
        return new Object[] {200, json};
    }

    private static JsonObject form(Form form) {
        JsonObject json = new JsonObject();
        json.addProperty("id", form.id);
        json.addProperty("refName", form.name);
        json.addProperty("status", form.status);
        json.addProperty("status_label", form.status);
        JsonObject created = new JsonObject();
        created.addProperty("date", DATE_TIME.format(form.createdAt));
        created.addProperty("timezone_type", 3);
        created.addProperty("timezone", "UTC");
        json.add("created_at", created);
        return json;
    }

    private static boolean blank(JsonObject body, String name) {
        String value = BackendServer.text(body, name);
        return value == null || value.trim().isEmpty();
    }

    private static String lower(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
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

/*
 * Gson deserializer with two behaviours chosen by the constructor's kind. Kind 0 parses a
 * yyyy-MM-dd string into a LocalDate. Kind 1 turns a JSON event object into a FileEvent. The
 * constructor stores the matching helper in adapter, and deserialize casts it back by switching on
 * the same kind, so kind 0 pairs with a DateTimeFormatter and kind 1 with a
 * PrivacyFieldExclusionStrategy. Event parsing builds its own Gson with adapters for Uri,
 * LocalDateTime, CrawlData, User, release forms and expiry dates, then picks the payload class
 * from the event's type field.
 */
package unnamed;

import android.net.Uri;

import com.valvodor.loyalfanscreator.commonlib.model.LocalDateTimeModel;
import com.valvodor.loyalfanscreator.mediacloudlib.model.FileEvent;
import com.valvodor.loyalfanscreator.mediacloudlib.model.Payload;
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadMessage;
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadMove;
import com.valvodor.loyalfanscreator.mediacloudlib.model.PayloadRename;
import com.valvodor.loyalfanscreator.postlib.model.CrawlData;
import com.valvodor.loyalfanscreator.postlib.model.PostExpirationDate;
import com.valvodor.loyalfanscreator.postlib.model.PostModel;
import com.valvodor.loyalfanscreator.postlib.model.PostPhotos;
import com.valvodor.loyalfanscreator.postlib.model.PostPrivacy;
import com.valvodor.loyalfanscreator.releaseformslib.model.AddonsTagReleaseForm;
import com.valvodor.loyalfanscreator.userlib.model.User;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class DateOrFileEventDeserializer
        implements JsonDeserializer {
    /**
     * Selects the behaviour; both the constructor and deserialize switch on it, and the two
     * switches must keep agreeing on which helper each kind holds.
     */
    public final int kind;
    /**
     * Holds a DateTimeFormatter or a PrivacyFieldExclusionStrategy, depending on kind, and is cast
     * back to that type in deserialize.
     */
    public final Object adapter;

    public DateOrFileEventDeserializer(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                this.adapter = new PrivacyFieldExclusionStrategy();
                return;
            }
            default: {
                this.adapter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
                return;
            }
        }
    }

    @Override
    public final Object deserialize(final JsonElement object, final Type type, final JsonDeserializationContext jsonDeserializationContext) {
        switch (this.kind) {
            case 0: {
                // The element must be a JSON string with year, month and day separated by hyphens;
                // LocalDate.parse throws DateTimeParseException on any other shape.
                return LocalDate.parse(object.getAsString(), (DateTimeFormatter) this.adapter);
            }
            default: {
                // A new Gson is built on every call, so its exclusion strategy and adapters apply
                // only to the nested fromJson calls in this method.
                final Gson gson = new GsonBuilder().addDeserializationExclusionStrategy((PrivacyFieldExclusionStrategy) this.adapter)
                        .registerTypeAdapter(Uri.class, new MediaItemJsonAdapter(1))
                        .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                        .registerTypeAdapter(CrawlData.class, new ModelDeserializer(0)).registerTypeAdapter(User.class, new UserAdapter())
                        .registerTypeAdapter(AddonsTagReleaseForm.class, new AddonsTagReleaseFormDeserializer())
                        .registerTypeAdapter(PostExpirationDate.class, new ModelDeserializer(2)).create();
                Payload payload = null;
                JsonObject json = null;
                // A null element leaves json null, and a missing "type" field returns null from
                // get. Either case ends in NullPointerException on the next line.
                if (object != null) {
                    json = object.getAsJsonObject();
                }
                final String eventType = json.get("type").getAsString();
                // Gson returns null for a missing created_at element, and the requireNonNull at
                // the end then throws NullPointerException.
                final LocalDateTimeModel localDateTimeModel = gson.fromJson(json.get("created_at"), LocalDateTimeModel.class);
                if (eventType != null) {
                    // MASS_MESSAGE shares MESSAGE's payload class, and the three post types share
                    // PostModel. An unknown type leaves payload null but still produces a
                    // FileEvent.
                    switch (eventType) {
                        case "RENAME":
                            payload = gson.fromJson(json.get("payload"), PayloadRename.class);
                            break;
                        case "MOVE":
                            payload = gson.fromJson(json.get("payload"), PayloadMove.class);
                            break;
                        case "MASS_MESSAGE":
                        case "MESSAGE":
                            payload = gson.fromJson(json.get("payload"), PayloadMessage.class);
                            break;
                        case "POST_VIDEO_STORE":
                        case "SCHEDULED_POST":
                        case "POST": {
                            PostModel post = gson.fromJson(json.get("payload"), PostModel.class);
                            if (post == null) {
                                post = null;
                            }
                            if (post != null) {
                                // Whatever privacy the payload carried is replaced with a fixed
                                // PostPrivacy built from two empty strings and -1.
                                post.setPrivacy(new PostPrivacy("", "", -1));
                            }
                            Object photos = null;
                            if (post != null) {
                                final PostPhotos postPhotos = post.getTimelinePhotos();
                                if (postPhotos != null) {
                                    photos = postPhotos.getPhotos();
                                }
                            }
                            // When the timeline photos or their list are absent, a PostPhotos of 0
                            // and an empty list is set, so later code finds an empty list instead
                            // of null.
                            if (photos == null && post != null) {
                                post.setTimelinePhotos(new PostPhotos(0, CollectionsKt.emptyList()));
                            }
                            payload = post;
                            break;
                        }
                        default:
                            break;
                    }
                }
                // eventType and the created_at model must be non-null or requireNonNull throws;
                // payload may still be null here.
                return new FileEvent(Objects.requireNonNull(eventType), Objects.requireNonNull(localDateTimeModel), payload);
            }
        }
    }
}

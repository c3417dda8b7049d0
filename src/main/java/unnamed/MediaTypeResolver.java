/*
 * Classifies a uri by its MIME type into gif, svg, image, audio or video. It falls back to
 * empty_media_type when the type is missing or of any other kind.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.text.StringsKt;

public final class MediaTypeResolver {

    public final ContentResolver contentResolver;

    public final MediaFileHelper mediaFileHelper;

    public final TypedHolder repository;

    public MediaTypeResolver(TypedHolder repository, MediaFileHelper mediaFileHelper, ContentResolver contentResolver) {
        this.repository = repository;
        this.mediaFileHelper = mediaFileHelper;
        this.contentResolver = contentResolver;
    }

    /* Maps the MIME type of the given uri to a media type name. */
    public final String getMediaType(Uri uri) {
        String mimeType = this.mediaFileHelper.getMimeType(uri);
        if (mimeType != null) {
            if (kotlin.text.StringsKt.startsWith(mimeType, "image", false)) {
                // The checks are case-sensitive, and gif is tested before svg. For example,
                // image/gif gives gif, image/svg+xml contains svg and gives svg, and image/png
                // gives image.
                return kotlin.text.StringsKt.endsWith(mimeType, "gif", false) ? "gif" : StringsKt.contains(mimeType, "svg", false) ? "svg" : "image";
            }
            if (kotlin.text.StringsKt.startsWith(mimeType, "audio", false)) {
                return "audio";
            }
            if (kotlin.text.StringsKt.startsWith(mimeType, "video", false)) {
                return "video";
            }
        }
        // A null MIME type and types such as text/plain both reach this fallback.
        return "empty_media_type";
    }
}

/*
 * Builds cache keys for Uris. For android.resource URIs it adds the current night-mode bits, so
 * one resource gets different keys in light and dark mode; any other Uri keys by its string.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class ResourceUriKeyer : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)}"
        } else {
            data.toString()
        }
    }
}

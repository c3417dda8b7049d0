/*
 * Gives static helpers for image loading: bitmap config constants, quiet closing, picking a MIME
 * type from a URL's extension, checking for asset file URIs and turning a requested size into a
 * pixel dimension.
 */
package unnamed

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.Closeable

object ImageUtils2 {
    @JvmField
    val preferredConfigs = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
    @JvmField
    val hardwareConfig = Bitmap.Config.HARDWARE
    @JvmField
    val emptyHeaders = HeaderList(ArrayList<String>(20).toTypedArray())

    @JvmStatic
    inline fun closeQuietly(closeable: Closeable) {
        // Runtime exceptions are thrown again, and only checked exceptions from close are
        // swallowed.
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (e: Exception) {
            // Do nothing.
        }
    }

    @JvmStatic
    fun MimeTypeMap.getMimeType(url: String?): String? {
        // Null or blank input yields null before any parsing.
        if (url.isNullOrBlank()) {
            return null
        }
        // The fragment, then the query, then the path are stripped. For example,
        // "dir/photo.png?size=2#top" becomes "photo.png" and then "png". A name with no dot yields
        // an empty extension.
        var filename: String = url
        // Remove the URL fragment, if present.
        filename = filename.substringBefore('#')

        // Remove the URL query, if present.
        filename = filename.substringBefore('?')

        // Remove any path segments.
        filename = filename.substringAfterLast('/')

        // Keep only the extension.
        val extension = filename.substringAfterLast('.', "")

        return getMimeTypeFromExtension(extension)
    }

    @JvmStatic
    fun Uri.isAssetUri(): Boolean {
        // True only for file-scheme URIs whose first path segment is android_asset.
        return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
    }

    @JvmStatic
    fun resolveDimension(size: PostPreviews, pixelSize: Scale): Int {
        // An explicit PixelDimension wins. Otherwise FILL maps to Int.MIN_VALUE and FIT to
        // Int.MAX_VALUE.
        return when (size) {
            is PixelDimension -> size.px
            else -> when (pixelSize) {
                Scale.FILL -> Int.MIN_VALUE
                Scale.FIT -> Int.MAX_VALUE
            }
        }
    }
}

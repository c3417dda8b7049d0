/*
 * Carries an image Uri and a retry flag that defaults to true, and its toString labels the value
 * as Param.
 */
package unnamed

import android.net.Uri

data class ImageUriParam(
    val uri: Uri,
    val retryOnNoInternet: Boolean = true
) {
    override fun toString(): String {
        return "Param(uri=$uri, retryOnNoInternet=$retryOnNoInternet)"
    }
}

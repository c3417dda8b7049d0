/*
 * Carries a Uri, an optional content type and an offline flag; toString labels it Param.
 */
package unnamed

import android.net.Uri

data class UriParams(
    val uri: Uri,
    val contentType: String?,
    val isOffline: Boolean
) {
    override fun toString() = "Param(uri=$uri, contentType=$contentType, isOffline=$isOffline)"
}

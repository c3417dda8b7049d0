/*
 * Wraps one Uri, and toString labels it Param.
 */
package unnamed

import android.net.Uri

data class UriWrapper(
    val uri: Uri,
) {
    override fun toString(): String = "Param(uri=$uri)"
}

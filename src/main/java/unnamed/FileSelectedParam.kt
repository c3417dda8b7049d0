/*
 * Pairs a selected file's Uri with its type string; hashCode and toString are overridden, while
 * equals stays the data-class one over both fields.
 */
package unnamed

import android.net.Uri

data class FileSelectedParam(
    val fileSelectedUri: Uri,
    val fileSelectedType: String,
) {
    override fun hashCode(): Int {
        return fileSelectedType.hashCode() * 31 + fileSelectedUri.hashCode()
    }

    override fun toString(): String {
        return "Param(fileSelectedType=$fileSelectedType, fileSelectedUri=$fileSelectedUri)"
    }
}

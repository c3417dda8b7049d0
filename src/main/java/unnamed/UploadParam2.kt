/*
 * Wraps a list of file URIs as a value whose equality and hash come only from that list, so equal
 * lists in the same order make equal params.
 */
package unnamed

import android.net.Uri

class UploadParam2(
    val fileUris: List<Uri>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadParam2) return false

        if (fileUris != other.fileUris) return false

        return true
    }

    override fun hashCode(): Int {
        return fileUris.hashCode()
    }

    override fun toString(): String {
        return "Param(fileUris=$fileUris)"
    }


}

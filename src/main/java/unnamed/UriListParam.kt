/*
 * Pairs a list of URIs with a permission flag and compares by value. Two instances are equal when
 * their lists are equal element by element and their flags match.
 */
package unnamed

import android.net.Uri

class UriListParam(val uriList: List<Uri>, val permissionGranted: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriListParam) return false
        return uriList == other.uriList && permissionGranted == other.permissionGranted
    }

    override fun hashCode(): Int {
        // The list hash is combined with the flag hash using multiplier 31, so instances that are
        // equal always produce the same hash.
        return uriList.hashCode() * 31 + permissionGranted.hashCode()
    }

    override fun toString(): String {
        return "Param(uriList=" + uriList + ", permissionGranted=" + permissionGranted + ")"
    }
}

/*
 * Holds a URI with a top offset and an image-view height, and compares by value. Instances are
 * equal only when all three fields match.
 */
package unnamed

import android.net.Uri

class UriSizeParam(val top: Int, val imageViewHeight: Int, val uri: Uri) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UriSizeParam) return false
        if (uri != other.uri) return false
        if (top != other.top) return false
        return imageViewHeight == other.imageViewHeight
    }

    override fun hashCode(): Int {
        // The hash folds uri, then top, then height with multiplier 31. For example, with a uri
        // hash of 1, top 2 and height 3, it is (1·31+2)·31+3 = 1026.
        return (uri.hashCode() * 31 + top.hashCode()) * 31 + imageViewHeight.hashCode()
    }

    override fun toString(): String {
        return "Param(uri=" + uri + ", top=" + top + ", imageViewHeight=" + imageViewHeight + ")"
    }
}

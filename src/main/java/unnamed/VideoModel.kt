/*
 * Holds a video's file name and whether it comes from media cloud. Two models are equal only when
 * both fields match. The hash is fileName.hashCode()*31 plus the boolean's hash, which is 1231 for
 * true and 1237 for false.
 */
package unnamed

class VideoModel(
    val fileName: String,
    val isFromMediaCloud: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        var isEqual: Boolean
        if (this !== other) {
            if (other !is VideoModel) {
                return false
            }
            if (fileName != other.fileName) {
                isEqual = false
                return isEqual
            }
            isEqual = isFromMediaCloud == other.isFromMediaCloud
        } else {
            isEqual = true
        }
        return isEqual
    }

    override fun hashCode(): Int = (fileName.hashCode() * 31) + isFromMediaCloud.hashCode()

    override fun toString(): String = "VideoModel(fileName=$fileName, isFromMediaCloud=$isFromMediaCloud)"
}

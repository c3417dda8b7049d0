/*
 * Holds an image's original and small URLs, either of which may be null.
 */
package unnamed

data class ImageUrlPair(
    val originalUrl: String?,
    val smallUrl: String?
) {

    override fun toString(): String {
        return "Response(originalUrl=$originalUrl, smallUrl=$smallUrl)"
    }
}

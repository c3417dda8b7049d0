package unnamed

/**
 * Model for GIF with media tracking information
 */
data class GifModel(
    val fileName: String,
    val fromMediaCloud: Boolean
) {
    /**
     * The field fromMediaCloud is printed under the label isFromMediaCloud.
     */
    override fun toString() = "GifModel(fileName=$fileName, isFromMediaCloud=$fromMediaCloud)"
}

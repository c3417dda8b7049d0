/*
 * Immutable event pairing a post's id with its new pinned flag.
 */
package unnamed

data class PostPinnedChanged(
    val postId: String,
    val postPinned: Boolean
) {
    override fun toString() =
        "PostPinnedChanged(postId=" + postId + ", postPinned=" + postPinned + ")"
}

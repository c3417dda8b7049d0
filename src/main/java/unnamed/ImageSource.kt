package unnamed

/**
 * A post's share on X: the custom text to share it with, or null to share it under the post's title.
 */
data class ImageSource(val source: String?)

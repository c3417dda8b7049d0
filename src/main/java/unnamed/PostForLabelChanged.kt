package unnamed

/**
 * Pairs a post id with a list of label strings.
 */
data class PostForLabelChanged(val postId: String, val labelsList: List<String>)

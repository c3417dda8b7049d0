package unnamed

/**
 * labelsList can be null regardless of success; nothing here ties the two together.
 */
data class DeletePostResult(val success: Boolean, val labelsList: List<String>?)

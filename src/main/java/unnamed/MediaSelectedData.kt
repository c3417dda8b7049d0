/*
 * Carries a selected media type with an optional item list and a warning resource id that defaults
 * to 0.
 */
package unnamed

data class MediaSelectedData(
    val mediaSelectedType: String,
    val mediaSelectedList: List<*>? = null,
    val warningMessageResId: Int = 0
)

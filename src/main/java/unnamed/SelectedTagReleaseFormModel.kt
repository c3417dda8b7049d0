/*
 * Holds an id and a type string, and as a data class, equality compares both.
 */
package unnamed

data class SelectedTagReleaseFormModel(
    val id: String,
    val type: String
)

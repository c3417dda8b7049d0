/*
 * Immutable value with an id, name, type and an optional profile photo URL.
 */
package unnamed

data class SelectedTagsReleaseForms(
    val id: String,
    val name: String,
    val type: String,
    val profilePhotoUrl: String?
)

/*
 * Holds one image's id, optional thumbnail and full URLs, lock flag and blur level.
 */
package unnamed

data class BundleImageUiModel(
    val uid: String,
    val thumbnailUrl: String?,
    val fullUrl: String?,
    val locked: Boolean,
    val blurPercentage: Int
)

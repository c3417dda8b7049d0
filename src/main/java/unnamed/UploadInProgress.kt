/*
 * A snapshot of an upload: its total size, per-media progress, post type, and scheduled and edited
 * flags.
 */
package unnamed

data class UploadInProgress(
    val totalSize: Long,
    val mediaProgress: LinkedHashMap<*, *>,
    val postType: String,
    val scheduledPost: Boolean,
    val editedPost: Boolean
)

/*
 * Pairs a cover filename with an optional overlay filename.
 */
package unnamed

data class UploadOverlaysResult(
    val coverFilename: String,
    val overlayFilename: String?
)

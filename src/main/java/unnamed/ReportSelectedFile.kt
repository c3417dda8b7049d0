/*
 * Carries one selected file's id, name, type, cover and progress.
 */
package unnamed

internal data class ReportSelectedFile(
    val fileId: String,
    val fileName: String,
    val fileType: String,
    val fileCover: String,
    val progress: Float
)

package unnamed

/**
 * Success case of UploadFormResult, holding a file name and its extension separately.
 */
data class UploadFormSuccess(
    val fileName: String,
    val fileExtension: String
) : UploadFormResult()

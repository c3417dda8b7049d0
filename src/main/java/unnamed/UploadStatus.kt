package unnamed

/**
 * Where a picked release-form document stands in its upload: not started, being uploaded
 * (LOADING and UPLOADING, as the release-form screens name it), or uploaded.
 */
enum class UploadStatus {
    NONE,
    LOADING,
    UPLOADING,
    DONE
}

package unnamed

/** The one picked file that UploadMediaOnAwsInteractor stores. */
data class UploadMediaOnAwsParams(val mediaItem: MediaItemResult)

package unnamed

/** How far a media cloud upload has gone: [percentage] 0 to 100, file [index] of [total]. */
data class UploadProgress(val percentage: Int, val index: Int, val total: Int)

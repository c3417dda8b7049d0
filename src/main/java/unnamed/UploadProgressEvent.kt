package unnamed

/**
 * The upload progress of one offline post, in percent of its media's bytes: UploadProgressTracker
 * sends it on progressSubject, and the timeline shows it on that post's row.
 */
data class UploadProgressEvent(val id: Int, val progress: Int)

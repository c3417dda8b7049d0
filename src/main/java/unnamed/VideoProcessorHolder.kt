package unnamed

/**
 * One screen's handle on the media server's processing calls. [kind] is the int ServiceFactory
 * builds it with, which tells a screen's holders apart.
 */
class VideoProcessorHolder(@JvmField val repository: ProcessApi, @JvmField val kind: Int) {
    val api: MediaServerApi get() = repository.api

    /** The add-to-story preload stopped waiting for [fileId]'s processing status (its ten-second limit). */
    fun cancel(fileId: String) {
        AppLogger.instance.info("status check of $fileId given up")
    }

    /** A status check that failed: logged, the media stays selectable. */
    fun onResolveFailed(error: Throwable) {
        AppLogger.instance.error(error)
    }
}

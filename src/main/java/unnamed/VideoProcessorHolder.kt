package unnamed

/**
 * One screen's handle on the media server's processing calls. [kind] is the int ServiceFactory
 * builds it with, which tells a screen's holders apart.
 */
class VideoProcessorHolder(@JvmField val repository: ProcessApi, @JvmField val kind: Int) {
    val api: MediaServerApi get() = repository.api
}

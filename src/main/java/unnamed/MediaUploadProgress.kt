package unnamed

/** One media file of an upload: its size in bytes and how far it is uploaded, in percent. */
class MediaUploadProgress(@JvmField val size: Long) {

    @JvmField
    var progress: Int = 0

    override fun toString(): String = "MediaUploadProgress(size=$size, progress=$progress)"
}

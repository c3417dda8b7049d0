package unnamed

/**
 * The holder the notifications view model (the unread counter), the post composer (the video compressor) and
 * the offline-post upload worker are given; it keeps what it was built over in [source].
 */
class ConfigStore(val source: Any?)

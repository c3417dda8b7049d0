package unnamed

/** A change of the media download queue, which lists showing downloadable media follow. */
abstract class MediaDownloadEvent

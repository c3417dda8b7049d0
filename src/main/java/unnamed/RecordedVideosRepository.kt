package unnamed

/** Where the recorded-videos list loads its pages from. */
class RecordedVideosRepository(@JvmField val api: RecordedVideosApi)

package unnamed

/**
 * The offline posts waiting for upload, as the timeline reads them: [dao] is the
 * OfflinePostInProgress table's data access (LFDatabase.reportDao()), whose database the
 * timeline's query runs on and watches.
 */
class OfflinePostsStore(@JvmField val dao: ReportDao)

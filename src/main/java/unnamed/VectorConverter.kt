package unnamed

/**
 * The go-live screen's system status source (GoLiveViewModel's statusHelper): the service whose
 * system-status call tells whether live streaming is up before a room starts.
 */
class VectorConverter(@JvmField val statusService: LoyalFansApi)

package unnamed

import android.content.Context

/**
 * Gives the blocked-regions screen its texts (ServiceFactory calls it RegionProvider).
 */
class BlockedRegionsMapper(@JvmField val context: Context)

package unnamed

import android.content.Context

/**
 * Gives the watermark screen its texts (ServiceFactory calls it WatermarkEvents).
 */
class WatermarkMapper(@JvmField val context: Context)

package unnamed

import android.content.Context

/**
 * Gives view models the application context, for reading strings and other resources.
 */
class ResourceProvider(@JvmField val context: Context)

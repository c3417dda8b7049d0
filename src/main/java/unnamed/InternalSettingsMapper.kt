package unnamed

import android.content.Context

/**
 * Gives the in-app notification settings screen its context, for the texts it shows when a
 * setting is switched.
 */
class InternalSettingsMapper(@JvmField val context: Context)

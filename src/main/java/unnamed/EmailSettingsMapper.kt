package unnamed

import android.content.Context

/**
 * Gives the e-mail notification settings screen its context, for the texts it shows when a
 * setting is switched.
 */
class EmailSettingsMapper(@JvmField val context: Context)

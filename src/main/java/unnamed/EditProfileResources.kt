package unnamed

import android.content.Context

/**
 * The profile editor's resources as the DI root binds them (AppComponent's profileEventsProvider):
 * the application context its texts and images are read from.
 */
class EditProfileResources(@JvmField val context: Context)

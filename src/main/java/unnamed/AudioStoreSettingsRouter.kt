package unnamed

import android.content.Context

/**
 * The audio store settings screen's price formatter over the app context (ServiceFactory hands it in as the
 * component's formatter holder).
 */
class AudioStoreSettingsRouter(val context: Context)

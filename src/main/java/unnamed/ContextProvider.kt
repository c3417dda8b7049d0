package unnamed

import android.content.Context

/**
 * The app's context, for the texts the stories screens build.
 */
class ContextProvider(val context: Context)

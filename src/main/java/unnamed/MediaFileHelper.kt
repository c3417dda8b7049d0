package unnamed

import android.content.Context

/**
 * The app's media files (camera captures, recordings) over its context.
 */
class MediaFileHelper(val context: Context)

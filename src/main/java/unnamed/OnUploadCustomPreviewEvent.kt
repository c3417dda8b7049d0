/*
 * App event carrying the Uri of a custom preview to upload.
 */
package unnamed

import android.net.Uri

data class OnUploadCustomPreviewEvent(
    val uri: Uri
) : AppEvent

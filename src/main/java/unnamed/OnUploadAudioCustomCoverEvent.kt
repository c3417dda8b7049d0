/*
 * Event carrying the Uri picked as a custom cover for audio.
 */
package unnamed

import android.net.Uri

data class OnUploadAudioCustomCoverEvent(val uri: Uri) : AppEvent

/*
 * Routes a click on a media file to one of three callbacks by action code: 0 opens and 1 selects,
 * both only for typed files not "in_progress"; 2 always selects, and any other code opens the file
 * menu.
 */
package unnamed

import android.view.View
import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

class MediaFileClickListener3(
    val mediaFile: MediaCloudFile,
    val callbacks: GridFileViewHolder,
    val action: Int
) : View.OnClickListener {

    /**
     * Takes the callbacks first and forwards to the primary constructor with the first two
     * arguments swapped.
     */
    constructor(
        callbacks: GridFileViewHolder,
        mediaFile: MediaCloudFile,
        action: Int
    ) : this(mediaFile, callbacks, action)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                if (mediaFile.fileType != null && mediaFile.status != "in_progress") {
                    callbacks.onFileClick.invoke(mediaFile)
                }
            }
            1 -> {
                if (mediaFile.fileType != null && mediaFile.status != "in_progress") {
                    callbacks.onFileSelect.invoke(mediaFile)
                }
            }
            2 -> {
                callbacks.onFileSelect.invoke(mediaFile)
            }
            else -> {
                callbacks.onFileMenuClick.invoke(mediaFile)
            }
        }
    }
}

/*
 * Sends a file-row click to the owner's open, share or delete handler, chosen by kind.
 */
package unnamed

import android.view.View

import com.valvodor.loyalfanscreator.mediacloudlib.model.MediaCloudFile

class MediaFileClickListener2(
    val file: MediaCloudFile,
    val owner: ListFileViewHolder,
    val kind: Int
) : View.OnClickListener {
    /**
     * Kind 2 reaches the else branch, so this builds a delete listener.
     */
    constructor(owner: ListFileViewHolder, file: MediaCloudFile) : this(file, owner, 2)

    override fun onClick(view: View) {
        if (kind == 0) {
            // Files without a type or still being processed are ignored
            if (file.fileType != null && file.status != "in_progress") {
                owner.onOpenFile(file)
            }
        } else if (kind == 1) {
            if (file.fileType != null && file.status != "in_progress") {
                owner.onShareFile(file)
            }
        } else {
            // Every kind besides 0 and 1 deletes, without the type or status check.
            owner.onDeleteFile(file)
        }
    }
}

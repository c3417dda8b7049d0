package unnamed

import android.app.Dialog
import com.valvodor.loyalfanscreator.model.view.mediacloud.DisplayableFolder

/**
 * The parent of MoveFilesFragment (the move-files sheet): it opens a tapped folder, moves the
 * selection into the folder shown, opens the new-folder form, and is dismissed once the files moved.
 */
interface MoveFilesMediaCloudCallback {
    fun onClickFolder(folder: DisplayableFolder)

    fun onMoveToFolderClicked(folderIds: List<String>, fileIds: List<String>, folderId: String?)

    fun onMoveNewFolderClicked()

    fun getDialog(): Dialog?
}

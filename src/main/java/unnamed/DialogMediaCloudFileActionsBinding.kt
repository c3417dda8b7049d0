/*
 * Holds the ConstraintLayout root and eight text views of the media cloud file actions sheet.
 * There is no inflate or bind method, so a caller finds the views and passes them to the
 * constructor, and getRoot simply returns the stored root.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/dialog_media_cloud_file_actions.xml (the actions sheet of one media cloud file). */
class DialogMediaCloudFileActionsBinding(
    val rootView: ConstraintLayout,
    val createPost: AppCompatTextView,
    val deleteFile: AppCompatTextView,
    val moveFile: AppCompatTextView,
    val postToAudioStore: AppCompatTextView,
    val postToVideoStore: AppCompatTextView,
    val renameFile: AppCompatTextView,
    val sendMassMessage: AppCompatTextView,
    val sendPrivateMessage: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/*
 * Binds the move-files sheet. inflate builds the layout and adds it to a parent if asked. It then
 * finds the close button and the content container with a local helper that throws on a missing
 * id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/dialog_media_cloud_move_files.xml (the move-files sheet, ErrorDialogFragment). */
class DialogMediaCloudMoveFilesBinding(
    val rootView: ConstraintLayout,
    val closeButton: AppCompatImageView,
    val moveFilesContentContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogMediaCloudMoveFilesBinding {
            // The parent only shapes the root's layout params here; attaching happens on the next
            // line, and only if parent is non-null.
            val root = inflater.inflate(R.layout.dialog_media_cloud_move_files, parent, false)
            if (attachToParent) parent?.addView(root)
            // A local generic helper. T is inferred from the constructor parameter that the call
            // feeds, and an absent view throws NullPointerException with the id's resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // closeButton is found before the container, so if both are missing only closeButton
            // is named.
            return DialogMediaCloudMoveFilesBinding(root as ConstraintLayout, find(R.id.closeButton), find(R.id.moveFilesContentContainer))
        }
    }
}

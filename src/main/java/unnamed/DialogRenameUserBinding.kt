/*
 * Binds the rename user dialog: a LinearLayout root holding the picture, two name views, a close
 * image, the text input, and cancel and save buttons. inflate builds the layout and adds it to
 * parent only when asked and a parent exists. It then finds all seven children through a helper
 * that throws on the first missing id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView

/** View binding of res/layout/dialog_rename_user.xml (RenameUserDialogFragment). */
class DialogRenameUserBinding(
    val rootView: LinearLayout,
    val userImageView: LFUserProfilePictureView,
    val userName: LFUserNameView,
    val slugName: LFUserNameView,
    val closeButton: AppCompatImageView,
    val renameInput: EditText,
    val cancelButton: Button,
    val saveButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogRenameUserBinding {
            val root = inflater.inflate(R.layout.dialog_rename_user, parent, false)
            // With a null parent, parent?.addView does nothing, so the view stays detached even
            // when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            // The type argument is explicit here. The result type is still set at each call by the
            // constructor parameter it fills.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // userName and slugName are both LFUserNameView, so only their ids decide which field
            // gets which view; swapped ids would still bind without an error.
            return DialogRenameUserBinding(root as LinearLayout, find(R.id.userImageView), find(R.id.userName), find(R.id.slugName),
                find(R.id.closeButton), find(R.id.renameInput), find(R.id.cancelButton), find(R.id.saveButton))
        }
    }
}

/*
 * Binds the rename media cloud file dialog and adds one piece of behavior: onNameTextChanged sets
 * whether the rename button is enabled from the typed text. inflate builds the layout, attaches it
 * to a non-null parent when asked, and finds the five child views through a helper that throws
 * when a view is missing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.valvodor.loyalfanscreator.R

/** View binding of res/layout/dialog_rename_media_cloud_file.xml (the media cloud's rename dialog). */
class DialogRenameMediaCloudFileBinding(
    val rootView: ConstraintLayout,
    val cancelButton: AppCompatButton,
    val nameFileInput: TextInputEditText,
    val renameButton: AppCompatButton,
    val renameFileText: AppCompatTextView,
    val renameFileTitle: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** Renaming is possible once the typed name isn't blank. */
    fun onNameTextChanged(text: String) {
        // isNotBlank treats whitespace-only text as empty. For example, "" and "   " disable the
        // button, while " a " enables it.
        renameButton.isEnabled = text.isNotBlank()
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogRenameMediaCloudFileBinding {
            // Passing parent with false only sizes the root for that parent; adding it happens on
            // the next line.
            val root = inflater.inflate(R.layout.dialog_rename_media_cloud_file, parent, false)
            if (attachToParent) parent?.addView(root)
            // Throws NullPointerException with the resource name when a view is missing. T comes
            // from the matching constructor parameter, so a view of another class fails with
            // ClassCastException.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Views are found in argument order, so the first missing one in that order is the one
            // reported.
            return DialogRenameMediaCloudFileBinding(
                root as ConstraintLayout, find(R.id.cancelButton), find(R.id.nameFileInput), find(R.id.renameButton),
                find(R.id.renameFileText), find(R.id.renameFileTitle)
            )
        }
    }
}

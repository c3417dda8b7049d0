/*
 * Holds the views of the move-files sheet's layout as typed read-only properties, all set once
 * through the constructor.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText

/** View binding of res/layout/fragment_media_cloud_move_files.xml (MoveFilesFragment looks its views up). */
class MoveFilesBinding(
    val rootView: ConstraintLayout,
    val addNewFolderButton: AppCompatImageView,
    val backButton: AppCompatImageView,
    val createNewFolderLayout: RelativeLayout,
    val currentFolderName: AppCompatTextView,
    val doneButton: AppCompatImageView,
    val folderBackNavigation: FrameLayout,
    val foldersList: RecyclerView,
    val moveButton: AppCompatButton,
    val newFolderNameInput: TextInputEditText,
) : ViewBinding {
    /**
     * Callers of getRoot get rootView, the layout's top view; every other property is a view
     * inside it.
     */
    override fun getRoot(): View = rootView
}

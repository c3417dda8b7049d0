package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A row binding of one text (kind 3: res/layout/list_item_media_cloud_folder.xml, the folder's
 * name in folderNameTextView).
 */
class FragmentReleaseFormActionsBinding(
    val rootView: ConstraintLayout,
    val nameView: AppCompatTextView,
    val kind: Int,
) : RootViewProvider {
    override fun getRoot(): View = rootView
}

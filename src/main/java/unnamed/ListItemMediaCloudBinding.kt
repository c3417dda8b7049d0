/*
 * Holds a media cloud row's seven views as read-only properties and exposes the root through
 * ViewBinding's getRoot. It performs no lookup; the caller supplies each view in constructor
 * order.
 */
package unnamed

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/list_item_media_cloud.xml (a media cloud folder, or a file in list mode). */
class ListItemMediaCloudBinding(
    val rootView: ConstraintLayout,
    val fileActions: AppCompatImageView,
    val fileNameTextView: AppCompatTextView,
    val fileTypeImageView: AppCompatImageView,
    val fileTypeTextView: AppCompatTextView,
    val isSelectedCheckBox: AppCompatCheckBox,
    val uploadProgress: ProgressBar,
) : ViewBinding {
    /**
     * getRoot widens rootView to View. Code that needs ConstraintLayout methods reads rootView
     * directly.
     */
    override fun getRoot(): View = rootView
}

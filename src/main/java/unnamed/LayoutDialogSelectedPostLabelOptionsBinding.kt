/*
 * Holds the options dialog's views: the rename, clear and delete rows, the close button and two
 * separators under a ConstraintLayout.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/layout_dialog_selected_post_label_options.xml, which SelectedPostLabelOptionsDialog looks up and builds. */
class LayoutDialogSelectedPostLabelOptionsBinding(
    val rootView: ConstraintLayout,
    val clearLabel: AppCompatTextView,
    val closeDialogButton: AppCompatImageView,
    val deleteLabel: AppCompatTextView,
    val firstSeparator: View,
    val renameLabel: AppCompatTextView,
    val secondSeparator: View,
) : ViewBinding {
    /**
     * getRoot returns the rootView it was built with, so whoever builds the binding decides the
     * root.
     */
    override fun getRoot(): View = rootView
}

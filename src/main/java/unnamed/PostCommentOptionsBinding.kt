/*
 * Holds the comment options dialog's views, already found: a close button, the delete, edit and
 * report entries, and two separators, under a ConstraintLayout root.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/layout_dialog_post_comment_options.xml, which PostCommentOptionsDialog looks up and builds. */
class PostCommentOptionsBinding(
    val rootView: ConstraintLayout,
    val closeDialogButton: AppCompatImageView,
    val deleteComment: AppCompatTextView,
    val editComment: AppCompatTextView,
    val firstSeparator: View,
    val reportComment: AppCompatTextView,
    val secondSeparator: View,
) : ViewBinding {
    /**
     * Widens the stored ConstraintLayout to View, as the ViewBinding interface declares.
     */
    override fun getRoot(): View = rootView
}

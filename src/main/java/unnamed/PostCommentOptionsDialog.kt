/*
 * Shows a bottom sheet of report, edit and delete actions for one post comment, plus a close
 * button. onAttach picks who receives callbacks, onCreate sets the sheet theme, onCreateView
 * inflates the layout and binds its views by hand, and onViewCreated reads the comment from the
 * arguments to choose the visible rows and attach their handlers. onViewCreated relies on the
 * binding that onCreateView stores, so the layout must inflate with every required child present.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.valvodor.loyalfanscreator.R
import com.valvodor.loyalfanscreator.postlib.model.PostComment

class PostCommentOptionsDialog : BaseBottomSheetDialogFragment() {

    /**
     * Null until onAttach finds a host that implements the interface; if neither candidate does,
     * the field keeps whatever it held before.
     */
    var callback: PostOptionsDialogCallback? = null
    lateinit var binding: PostCommentOptionsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is either the hosting context or the parent fragment
        callback = if (context is PostOptionsDialogCallback) {
            context
        } else {
            val parent = parentFragment
            if (parent !is PostOptionsDialogCallback) {
                AppLogger.instance.log("caller class must implement PostOptionsDialogCallback interface")
                return
            }
            parent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in a later lifecycle step.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_dialog_post_comment_options, container, false)
        val actionsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.actionsLayout)
        val closeDialogButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeDialogButton)
        val commentOptionsTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.commentOptionsTitle)
        val deleteComment = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deleteComment)
        val editComment = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.editComment)
        val firstSeparator = ViewBindings.findChildViewById<View>(view, R.id.firstSeparator)
        val headerLayout = ViewBindings.findChildViewById<View>(view, R.id.headerLayout)
        val reportComment = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.reportComment)
        val secondSeparator = ViewBindings.findChildViewById<View>(view, R.id.secondSeparator)

        // Picks the first missing view in the listed order; for example, if both deleteComment and
        // reportComment are absent, only deleteComment is reported. actionsLayout,
        // commentOptionsTitle and headerLayout are checked here but are not kept in the binding.
        val missingId = when {
            actionsLayout == null -> R.id.actionsLayout
            closeDialogButton == null -> R.id.closeDialogButton
            commentOptionsTitle == null -> R.id.commentOptionsTitle
            deleteComment == null -> R.id.deleteComment
            editComment == null -> R.id.editComment
            firstSeparator == null -> R.id.firstSeparator
            headerLayout == null -> R.id.headerLayout
            reportComment == null -> R.id.reportComment
            secondSeparator == null -> R.id.secondSeparator
            else -> null
        }

        if (missingId != null) {
            val resName = view.resources.getResourceName(missingId)
            ErrorReporter2.fail("Missing required view with ID: $resName")
            return null
        }

        // The !! assertions cannot throw because missingId is null only when every lookup
        // succeeded; the cast throws ClassCastException if the layout root is not a
        // ConstraintLayout.
        binding = PostCommentOptionsBinding(
            rootView = view as ConstraintLayout,
            closeDialogButton = closeDialogButton!!,
            deleteComment = deleteComment!!,
            editComment = editComment!!,
            firstSeparator = firstSeparator!!,
            reportComment = reportComment!!,
            secondSeparator = secondSeparator!!,
        )
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        val deleteComment = binding.deleteComment
        val editComment = binding.editComment
        val reportComment = binding.reportComment
        val comment = arguments?.parcelable<PostComment>(".timelinePostId.key")

        // Without a comment argument, the rows keep their layout visibility and get no click
        // handlers, and only the close button is wired.
        if (comment != null) {
            // firstSeparator shares canReport and secondSeparator shares canEdit, so a hidden row
            // takes its divider with it; the delete row has no paired separator.
            reportComment.isVisible = comment.canReport
            binding.firstSeparator.isVisible = comment.canReport
            editComment.isVisible = comment.canEdit
            binding.secondSeparator.isVisible = comment.canEdit
            deleteComment.isVisible = comment.canDelete

            // The integer tells the shared listener which row was tapped: 0 for report, 1 for
            // edit, 2 for delete.
            reportComment.setOnClickListener(CommentClickListener(this, comment, 0))
            editComment.setOnClickListener(CommentClickListener(this, comment, 1))
            deleteComment.setOnClickListener(CommentClickListener(this, comment, 2))
        }
        binding.closeDialogButton.setOnClickListener { dismiss() }
    }
}

package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostComment
import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineCommentsViewModel
import com.valvodor.loyalfanscreator.viewmodel.timeline.PostDetailsViewModel

import androidx.appcompat.app.AppCompatActivity

import com.valvodor.loyalfanscreator.viewmodel.timeline.TimelineViewModel

/**
 * kind picks what a confirmed dialog does; value and owner are cast to what that kind expects.
 */
class DialogCallback(@JvmField val value: Any?, @JvmField val kind: Int, @JvmField val owner: Any) {

    fun onConfirmed() {
        when (kind) {
            0 -> {
                // The no-network dialog's retry: the request AuthInterceptor holds for this URL is
                // tried again.
                Environment2.answer(value as String?, true)
                (owner as NoNetworkRetryActivity).onRetryRequested()
            }
            1 -> {
                // The same retry, from the main menu's no-network dialog.
                Environment2.answer(value as String?, true)
            }
            2 -> {
                // The feed's delete-post confirmation: value is the post's id.
                (owner as TimelineViewModel).deletePost(value as String)
            }
            3 -> {
                // A permission-denied explanation's settings button: the app's page in the system settings.
                FragmentNavigation.openAppSettings(owner as AppCompatActivity)
            }
            4 -> {
                // The mass message's sent (or scheduled) dialog and its maintenance dialog, and a conversation's maintenance
                // dialog: the button closes the mass message screen or the conversation.
                (owner as androidx.fragment.app.Fragment).parentFragmentManager.popBackStack()
            }
            5 -> {
                // The comments sheet's delete-comment confirmation: value is the comment and whether it is a reply.
                val (comment, isReply) = value as Pair<*, *>
                (owner as TimelineCommentsViewModel).deleteComment(comment as PostComment?, isReply as Boolean)
            }
            6 -> {
                // Go live's maintenance dialog: "Go to home" leaves the go-live screen.
                (owner as AppCompatActivity).finish()
            }
            7 -> {
                // Post details' delete-comment confirmation: value is the comment and whether it is a reply.
                val (comment, isReply) = value as Pair<*, *>
                (owner as PostDetailsViewModel).deleteComment(comment as PostComment, isReply as Boolean)
            }
            8 -> {
                // Post details' delete-post confirmation: the shown post.
                (owner as PostDetailsViewModel).deletePost()
            }
        }
    }
}

package unnamed

import com.valvodor.loyalfanscreator.postlib.model.PostComment

/**
 * What a post's details screen answers besides its post and comment rows' actions: a comment's
 * options (settings, edit, delete) and whether its progress view shows.
 * Written from PostDetailsFragment's overrides.
 */
interface PostOptionsDialogCallback {
    fun onCommentSettingsChanged(commentId: String)

    fun onCommentEdit(comment: PostComment)

    fun onCommentDelete(comment: PostComment, isPostType: Boolean)

    fun isProgressVisible(): Boolean
}

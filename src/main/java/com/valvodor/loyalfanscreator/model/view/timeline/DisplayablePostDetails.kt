/*
 * Describes one row of a post-details list: a row holds the post, a comment, or neither, and in
 * that last case it is a placeholder known only by a reserved id.
 */
package com.valvodor.loyalfanscreator.model.view.timeline

import com.valvodor.loyalfanscreator.postlib.model.PostModel
import unnamed.ListItem

data class DisplayablePostDetails(
    override val id: String,
    val timeline: PostModel? = null,
    val postComment: DisplayablePostComment? = null,
    val hasPrevPageComments: Boolean = false,
    val tagsReleaseFormsIsVisible: Boolean = false
) : ListItem(id) {

    fun isPostDetails(): Boolean = this.timeline != null

    fun isComment(): Boolean = this.postComment != null
    /**
     * Placeholder kinds are read from the id alone, so any row whose id equals one of these
     * strings counts as that placeholder.
     */
    fun isRepliesLoading(): Boolean = this.id == LOADING_REPLIES_ID
    fun isCommentsLoading(): Boolean = this.id == LOADING_COMMENTS_ID
    fun isCommentsDisabled(): Boolean = this.id == COMMENTS_DISABLED_ID
    fun isPostDetailsLoading(): Boolean = this.id == LOADING_POST_ID

    companion object {
        const val LOADING_COMMENTS_ID = ".displayable.comments.loading.id"
        const val LOADING_REPLIES_ID = ".displayable.replies.loading.id"
        const val COMMENTS_DISABLED_ID = ".displayable.comments.disabled.id"

        /**
         * Private, so post-loading rows can only be made through getPostLoadingViewModel.
         */
        private const val LOADING_POST_ID = ".displayable.post.loading.id"
        fun getPostLoadingViewModel() = DisplayablePostDetails(LOADING_POST_ID)
    }

}

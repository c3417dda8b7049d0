/*
 * Holds the twenty views of a comment reply row in public final fields, so the row's bind code
 * reads them directly instead of searching the view tree. Nothing is looked up or checked here:
 * the constructor stores exactly what it is given, and getRoot hands back the root view for the
 * list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserNameView;
import com.valvodor.loyalfanscreator.commonui.ui.view.LFUserProfilePictureView;

/**
 * View binding of res/layout/list_item_comment_reply.xml, a reply row of a post's details;
 * PostDetailsAdapter looks its views up and builds it (in this constructor's order).
 */
public final class ListItemCommentReplyBinding implements RootViewProvider {
    /**
     * Unlike the private roots in the other bindings, rootView is public here. The root is
     * reachable both through it and through getRoot.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView commentDateTextView;
    public final ConstraintLayout commentImageLayout;
    public final AppCompatImageView commentImageView;
    public final LinearLayout commentLayout;
    public final LinearLayout commentReactionSummary;
    public final AppCompatTextView commentTextView;
    public final AppCompatImageView firstReactionSmall;
    public final AppCompatImageView gifPlayerView;
    public final AppCompatTextView likeComment;
    public final AppCompatTextView loadMoreButton;
    public final AppCompatTextView loadPrevButton;
    public final AppCompatImageView playGifImageView;
    public final AppCompatTextView postReactionsCount;
    public final AppCompatTextView repliesComment;
    public final AppCompatTextView replyComment;
    public final AppCompatImageView secondReactionSmall;
    public final AppCompatImageView thirdReactionSmall;
    public final LFUserProfilePictureView userImageView;
    public final LFUserNameView userNameTextView;

    /**
     * Parameters run in alphabetical order, not screen order: eight AppCompatTextView and six
     * AppCompatImageView arguments sit among them. Swapping two of the same type, such as
     * likeComment and replyComment, still compiles but binds each name to the other view. There
     * are no null checks, so a missing view shows up only when its field is used.
     */
    public ListItemCommentReplyBinding(ConstraintLayout rootView,
            AppCompatTextView commentDateTextView,
            ConstraintLayout commentImageLayout,
            AppCompatImageView commentImageView,
            LinearLayout commentLayout,
            LinearLayout commentReactionSummary,
            AppCompatTextView commentTextView,
            AppCompatImageView firstReactionSmall,
            AppCompatImageView gifPlayerView,
            AppCompatTextView likeComment,
            AppCompatTextView loadMoreButton,
            AppCompatTextView loadPrevButton,
            AppCompatImageView playGifImageView,
            AppCompatTextView postReactionsCount,
            AppCompatTextView repliesComment,
            AppCompatTextView replyComment,
            AppCompatImageView secondReactionSmall,
            AppCompatImageView thirdReactionSmall,
            LFUserProfilePictureView userImageView,
            LFUserNameView userNameTextView) {
        this.rootView = rootView;
        this.commentDateTextView = commentDateTextView;
        this.commentImageLayout = commentImageLayout;
        this.commentImageView = commentImageView;
        this.commentLayout = commentLayout;
        this.commentReactionSummary = commentReactionSummary;
        this.commentTextView = commentTextView;
        this.firstReactionSmall = firstReactionSmall;
        this.gifPlayerView = gifPlayerView;
        this.likeComment = likeComment;
        this.loadMoreButton = loadMoreButton;
        this.loadPrevButton = loadPrevButton;
        this.playGifImageView = playGifImageView;
        this.postReactionsCount = postReactionsCount;
        this.repliesComment = repliesComment;
        this.replyComment = replyComment;
        this.secondReactionSmall = secondReactionSmall;
        this.thirdReactionSmall = thirdReactionSmall;
        this.userImageView = userImageView;
        this.userNameTextView = userNameTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}

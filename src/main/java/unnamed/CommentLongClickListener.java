package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;

/**
 * kind picks the action: 0 and 2 open the profile, 1 likes the comment, any other value unlikes
 * it.
 */
public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final PostActionListener2 listener;
    public final PostComment comment;

    public CommentLongClickListener(PostActionListener2 postActionListener2, PostComment postComment, int i) {
        this.kind = i;
        this.listener = postActionListener2;
        this.comment = postComment;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // Every branch returns true, so the long click is always consumed.
            this.listener.onProfileClicked(view, this.comment.getId());
            return true;
        } else if (i == 1) {
            this.listener.onCommentLikeChanged(this.comment, true);
            return true;
        } else if (i == 2) {
            this.listener.onProfileClicked(view, this.comment.getId());
            return true;
        } else {
            this.listener.onCommentLikeChanged(this.comment, false);
            return true;
        }
    }
}

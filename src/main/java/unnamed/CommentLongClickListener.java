/*
 * Routes a long press on a comment row to a PostActionListener2 callback picked by a fixed kind
 * code, and always reports the press as consumed.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final PostActionListener2 listener;
    public final PostComment comment;

    public CommentLongClickListener(PostActionListener2 listener, PostComment comment, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.comment = comment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Kinds 0 and 2 open the profile for the comment's id, 1 reports a like, and any other
        // value reports an unlike.
        int kind = this.kind;
        if (kind == 0) {
            this.listener.onProfileClicked(view, this.comment.getId());
            return true;
        } else if (kind == 1) {
            this.listener.onCommentLikeChanged(this.comment, true);
            return true;
        } else if (kind == 2) {
            this.listener.onProfileClicked(view, this.comment.getId());
            return true;
        } else {
            this.listener.onCommentLikeChanged(this.comment, false);
            return true;
        }
    }
}

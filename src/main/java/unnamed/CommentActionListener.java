/*
 * Click listener that routes a tap on a PostComment to one PostActionListener2 callback, picked by
 * an action code set at construction. The codes come in pairs that behave the same way. Codes 0
 * and 4 pass the comment id. Codes 1 and 5 branch on the comment's reacted value. Codes 2 and 6
 * pass the reactions along with the id. Code 3 and any unlisted code pass the whole comment.
 */
package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;

public final class CommentActionListener implements View.OnClickListener {
    public final int action;
    public final PostComment comment;
    public final PostActionListener2 listener;

    public CommentActionListener(PostComment comment, PostActionListener2 listener, int action) {
        this.action = action;
        this.comment = comment;
        this.listener = listener;
    }

    /**
     * Sets the same three fields as the other constructor. Only the parameter order differs, so
     * call sites may use either order.
     */
    public CommentActionListener(PostActionListener2 listener, PostComment comment, int action) {
        this.action = action;
        this.listener = listener;
        this.comment = comment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Starts empty so that a null reacted value is handled the same as an empty one in both
        // reaction branches.
        String reaction = "";
        PostComment comment = this.comment;
        PostActionListener2 listener = this.listener;
        switch (action) {
            case 0:
                listener.onPostIdClicked(comment.getId());
                return;
            case 1: {
                String reacted = comment.getReacted();
                if (reacted != null) {
                    reaction = reacted;
                }
                // A non-empty reaction goes to onTextClicked together with the id. A null or empty
                // one falls through to onHashtagClicked with the id alone.
                if (reaction.length() > 0) {
                    listener.onTextClicked(comment.getId(), reaction);
                } else {
                    listener.onHashtagClicked(comment.getId());
                }
                return;
            }
            case 2:
                String id = comment.getId();
                // The argument order here is reactions first, then the id, which is the reverse of
                // the other id-carrying calls.
                listener.onReactionClicked(comment.getReactions(), id);
                return;
            case 3:
                listener.onCommentClicked(comment);
                return;
            case 4:
                listener.onPostIdClicked(comment.getId());
                return;
            case 5: {
                String reacted = comment.getReacted();
                if (reacted != null) {
                    reaction = reacted;
                }
                if (reaction.length() > 0) {
                    listener.onTextClicked(comment.getId(), reaction);
                } else {
                    listener.onHashtagClicked(comment.getId());
                }
                return;
            }
            case 6:
                String id2 = comment.getId();
                listener.onReactionClicked(comment.getReactions(), id2);
                return;
            default:
                listener.onCommentClicked(comment);
                return;
        }
    }
}

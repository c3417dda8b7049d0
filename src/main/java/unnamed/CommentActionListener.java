package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;

public final class CommentActionListener implements View.OnClickListener {
    public final int action;
    public final PostComment comment;
    public final PostActionListener2 listener;

    /**
     * The two constructors differ only in argument order and store the same three fields.
     */
    public CommentActionListener(PostComment postComment, PostActionListener2 postActionListener2, int action) {
        this.action = action;
        this.comment = postComment;
        this.listener = postActionListener2;
    }

    public CommentActionListener(PostActionListener2 postActionListener2, PostComment postComment, int action) {
        this.action = action;
        this.listener = postActionListener2;
        this.comment = postComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Starts empty so that a null reaction takes the no-reaction branch.
        String reaction = "";
        PostComment postComment = this.comment;
        PostActionListener2 postActionListener2 = this.listener;
        // Actions 4, 5 and 6 repeat 0, 1 and 2. Action 3 and any unknown value open the comment.
        switch (action) {
            case 0:
                postActionListener2.onPostIdClicked(postComment.getId());
                return;
            case 1: {
                String reacted = postComment.getReacted();
                if (reacted != null) {
                    reaction = reacted;
                }
                // A non-empty current reaction goes to onTextClicked with the id. Otherwise only
                // the id goes to onHashtagClicked.
                if (reaction.length() > 0) {
                    postActionListener2.onTextClicked(postComment.getId(), reaction);
                } else {
                    postActionListener2.onHashtagClicked(postComment.getId());
                }
                return;
            }
            case 2:
                String id = postComment.getId();
                postActionListener2.onReactionClicked(postComment.getReactions(), id);
                return;
            case 3:
                postActionListener2.onCommentClicked(postComment);
                return;
            case 4:
                postActionListener2.onPostIdClicked(postComment.getId());
                return;
            case 5: {
                String reacted = postComment.getReacted();
                if (reacted != null) {
                    reaction = reacted;
                }
                if (reaction.length() > 0) {
                    postActionListener2.onTextClicked(postComment.getId(), reaction);
                } else {
                    postActionListener2.onHashtagClicked(postComment.getId());
                }
                return;
            }
            case 6:
                String id2 = postComment.getId();
                postActionListener2.onReactionClicked(postComment.getReactions(), id2);
                return;
            default:
                postActionListener2.onCommentClicked(postComment);
                return;
        }
    }
}

package unnamed;

import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;

public final class CommentClickListener implements View.OnClickListener {
    public final boolean repliesLoaded;
    public final int replyCount;
    public final PostActionListener2 listener;
    public final PostComment comment;

    public CommentClickListener(boolean repliesLoaded, int replyCount, PostActionListener2 postActionListener2, PostComment postComment) {
        this.repliesLoaded = repliesLoaded;
        this.replyCount = replyCount;
        this.listener = postActionListener2;
        this.comment = postComment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean loaded = this.repliesLoaded;
        PostActionListener2 postActionListener2 = this.listener;
        PostComment postComment = this.comment;
        // Replies are requested only when they are not yet loaded and at least one exists. A
        // comment with zero replies skips the request.
        if (!loaded && this.replyCount > 0) {
            postActionListener2.loadReplies(postComment.getId());
        }
        // The click callback fires on every click, after any reply request.
        postActionListener2.onCommentClick(postComment);
    }
}

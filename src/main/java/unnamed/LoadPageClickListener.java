package unnamed;

import android.view.View;

/**
 * A reply row's paging buttons in a post's details: kind 0 ("Load more") asks for the thread's later replies
 * (onLinkClicked), kind 1 ("Load previous") for its earlier ones (onMentionClicked), both with the thread's
 * parent comment id.
 */
public final class LoadPageClickListener implements View.OnClickListener {
    public final String parentCommentId;
    public final PostActionListener2 listener;
    public final int kind;

    public LoadPageClickListener(String parentCommentId, PostActionListener2 listener, int kind) {
        this.parentCommentId = parentCommentId;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.listener.onLinkClicked(this.parentCommentId);
        } else {
            this.listener.onMentionClicked(this.parentCommentId);
        }
    }
}

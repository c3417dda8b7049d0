package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;

public final class CommentClickListener implements View.OnClickListener {
    public final boolean repliesLoaded;
    public final int replyCount;
    public final PostActionListener2 listener;
    public final PostComment comment;
    public final int $r8$classId;
    public final PostComment f$0;
    public final PostCommentOptionsDialog f$1;

    public CommentClickListener(boolean repliesLoaded, int replyCount, PostActionListener2 postActionListener2, PostComment postComment) {
        this.repliesLoaded = repliesLoaded;
        this.replyCount = replyCount;
        this.listener = postActionListener2;
        this.comment = postComment;
        this.$r8$classId = 0;
        this.f$0 = null;
        this.f$1 = null;
    }

    /**
     * Click handler for the comment options dialog: $r8$classId 0 is its report row, 1 its edit row and any
     * other value its delete row (PostOptionsDialogCallback's comment actions). Each action then dismisses the
     * dialog.
     */
    public CommentClickListener(PostCommentOptionsDialog postCommentOptionsDialog, PostComment postComment, int i) {
        this.$r8$classId = i;
        this.f$1 = postCommentOptionsDialog;
        this.f$0 = postComment;
        this.repliesLoaded = false;
        this.replyCount = 0;
        this.listener = null;
        this.comment = null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.f$1 != null) {
            onOptionsClick();
            return;
        }
        boolean loaded = this.repliesLoaded;
        PostActionListener2 postActionListener2 = this.listener;
        PostComment postComment = this.comment;
        // Replies are requested only when they are not yet loaded and at least one exists. A
        // comment with zero replies skips the request.
        if (!loaded && this.replyCount > 0) {
            postActionListener2.onPostIdClicked(postComment.getId());
        }
        // The reply callback fires on every click, after any replies request: the next comment answers this one.
        postActionListener2.onCommentReplyClicked(postComment);
    }

    private void onOptionsClick() {
        // Stays false when the dialog has no arguments or the flag is absent.
        boolean timelineReply = false;
        switch (this.$r8$classId) {
            case 0:
                PostCommentOptionsDialog deleteOptions = this.f$1;
                PostComment postComment = this.f$0;
                PostOptionsDialogCallback postOptionsDialogCallback2 = deleteOptions.getCallback();
                // A missing callback still lets the dialog be dismissed below.
                if (postOptionsDialogCallback2 != null) {
                    postOptionsDialogCallback2.onCommentSettingsChanged(postComment.getId());
                }
                Dialog dialog = deleteOptions.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                PostCommentOptionsDialog reportOptions = this.f$1;
                PostComment postComment2 = this.f$0;
                PostOptionsDialogCallback postOptionsDialogCallback3 = reportOptions.getCallback();
                if (postOptionsDialogCallback3 != null) {
                    postOptionsDialogCallback3.onCommentEdit(postComment2);
                }
                Dialog dialog2 = reportOptions.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            default:
                PostCommentOptionsDialog replyOptions = this.f$1;
                PostComment postComment3 = this.f$0;
                PostOptionsDialogCallback postOptionsDialogCallback4 = replyOptions.getCallback();
                if (postOptionsDialogCallback4 != null) {
                    // Read only when a callback exists. Null arguments and a missing key both give
                    // false.
                    Boolean timelineReplyArgument = replyOptions.getArguments() != null ? Boolean.valueOf(replyOptions.getArguments().getBoolean(".isTimelinePostReply.key", false)) : null;
                    if (timelineReplyArgument != null) {
                        timelineReply = timelineReplyArgument.booleanValue();
                    }
                    postOptionsDialogCallback4.onCommentDelete(postComment3, timelineReply);
                }
                // Dismissed after the callback runs, so the callback still sees the dialog
                // showing.
                Dialog dialog3 = replyOptions.getDialog();
                if (dialog3 != null) {
                    dialog3.dismiss();
                    return;
                }
                return;
        }
    }
}

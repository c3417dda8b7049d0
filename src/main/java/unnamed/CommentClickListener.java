/*
 * Handles clicks in one of two modes, fixed by the constructor that built it. In comment-row mode
 * it reports a post id and a reply to PostActionListener2. In options-dialog mode it hands the
 * chosen comment to the dialog's PostOptionsDialogCallback. A non-null optionsDialog selects the
 * second mode, and each mode reads only its own fields, so the other mode's fields stay false, 0
 * or null.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.valvodor.loyalfanscreator.postlib.model.PostComment;

public final class CommentClickListener implements View.OnClickListener {
    public final boolean repliesLoaded;
    public final int replyCount;
    public final PostActionListener2 listener;
    public final PostComment comment;
    public final int kind;
    public final PostComment optionsComment;
    public final PostCommentOptionsDialog optionsDialog;

    /**
     * Comment-row mode; kind is set to 0 here but is read only in options-dialog mode.
     */
    public CommentClickListener(boolean repliesLoaded, int replyCount, PostActionListener2 listener, PostComment comment) {
        this.repliesLoaded = repliesLoaded;
        this.replyCount = replyCount;
        this.listener = listener;
        this.comment = comment;
        this.kind = 0;
        this.optionsComment = null;
        this.optionsDialog = null;
    }

    /**
     * Click handler for the comment options dialog: kind 0 is its report row, 1 its edit row and any
     * other value its delete row (PostOptionsDialogCallback's comment actions). Each action then dismisses the
     * dialog.
     */
    public CommentClickListener(PostCommentOptionsDialog optionsDialog, PostComment optionsComment, int kind) {
        this.kind = kind;
        this.optionsDialog = optionsDialog;
        this.optionsComment = optionsComment;
        this.repliesLoaded = false;
        this.replyCount = 0;
        this.listener = null;
        this.comment = null;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.optionsDialog != null) {
            onOptionsClick();
            return;
        }
        boolean loaded = this.repliesLoaded;
        PostActionListener2 listener = this.listener;
        PostComment comment = this.comment;
        // Both conditions must hold: repliesLoaded false with replyCount 3 sends comment.getId()
        // to onPostIdClicked, whereas replyCount 0 or repliesLoaded true skips it.
        if (!loaded && this.replyCount > 0) {
            listener.onPostIdClicked(comment.getId());
        }
        // The reply callback fires on every click, after any replies request: the next comment answers this one.
        listener.onCommentReplyClicked(comment);
    }

    /**
     * Each branch acts on optionsComment only when the dialog has a callback, but it dismisses the
     * dialog either way; when getDialog() is null there is nothing to dismiss and the click just
     * returns.
     */
    private void onOptionsClick() {
        boolean timelineReply = false;
        // Any kind other than 0 or 1 takes the delete branch, so kind 2 or -1 both delete.
        switch (this.kind) {
            case 0:
                PostCommentOptionsDialog reportRowDialog = this.optionsDialog;
                PostComment reportedComment = this.optionsComment;
                PostOptionsDialogCallback reportCallback = reportRowDialog.getCallback();
                // For kind 0 the callback gets only the comment id, through
                // onCommentSettingsChanged.
                if (reportCallback != null) {
                    reportCallback.onCommentSettingsChanged(reportedComment.getId());
                }
                Dialog reportDialog = reportRowDialog.getDialog();
                if (reportDialog != null) {
                    reportDialog.dismiss();
                    return;
                }
                return;
            case 1:
                PostCommentOptionsDialog editRowDialog = this.optionsDialog;
                PostComment editedComment = this.optionsComment;
                PostOptionsDialogCallback editCallback = editRowDialog.getCallback();
                if (editCallback != null) {
                    editCallback.onCommentEdit(editedComment);
                }
                Dialog editDialog = editRowDialog.getDialog();
                if (editDialog != null) {
                    editDialog.dismiss();
                    return;
                }
                return;
            default:
                PostCommentOptionsDialog deleteRowDialog = this.optionsDialog;
                PostComment deletedComment = this.optionsComment;
                PostOptionsDialogCallback deleteCallback = deleteRowDialog.getCallback();
                if (deleteCallback != null) {
                    // The timeline-reply flag comes from the dialog's arguments under
                    // ".isTimelinePostReply.key"; with no arguments or no such key,
                    // onCommentDelete receives false.
                    Boolean timelineReplyArgument = deleteRowDialog.getArguments() != null ? Boolean.valueOf(deleteRowDialog.getArguments().getBoolean(".isTimelinePostReply.key", false)) : null;
                    if (timelineReplyArgument != null) {
                        timelineReply = timelineReplyArgument.booleanValue();
                    }
                    deleteCallback.onCommentDelete(deletedComment, timelineReply);
                }
                Dialog deleteDialog = deleteRowDialog.getDialog();
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    return;
                }
                return;
        }
    }
}

/*
 * Turns a comment callback into a one-argument function whose behavior is chosen by kind. Kind 0
 * treats the argument as a PostCommentModel and passes on a long-click event that carries the
 * owner's reply flag. Any other kind treats the argument as an emoji string and passes on a
 * reaction event for the owner's comment id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1 {

    public final int kind;
    public final Function1 function;
    public final CommentReplyKey owner;

    public EventForwarder(Function1 function1, CommentReplyKey commentReplyKey, int kind) {
        this.kind = kind;
        this.function = function1;
        this.owner = commentReplyKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        CommentReplyKey commentReplyKey = this.owner;
        Function1 function1 = this.function;
        switch (kind) {
            case 0:
                PostCommentModel comment = (PostCommentModel) obj;
                function1.invoke(new OnCommentLongClick(comment, commentReplyKey.isReply));
                return Unit.INSTANCE;
            default:
                String emoji = (String) obj;
                function1.invoke(new OnCommentReactionSelected(commentReplyKey.comment.commentId, emoji));
                return Unit.INSTANCE;
        }
    }
}

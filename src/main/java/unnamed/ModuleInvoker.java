/*
 * Zero-argument callback that turns one comment model into an event for the callback function,
 * with branch choosing the event. Branches 0 and 1 send reply and edit events built from the
 * model. Branches 2 and 3 send AppEvent2 and then a delete or report event carrying the comment
 * id. Branches 4 and 5 pass the model itself, and every other value passes only the comment id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModuleInvoker implements Function0 {
    public final int branch;
    public final Function1 callback;
    public final PostCommentModel state;

    public ModuleInvoker(Function1 function1, PostCommentModel postCommentModel, int i) {
        this.branch = i;
        this.callback = function1;
        this.state = postCommentModel;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.callback.invoke(new OnStartReplyComment(this.state));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(new StartEditCommentEvent(this.state));
                return Unit.INSTANCE;
            case 2:
                // AppEvent2 is sent first, so the receiver gets it before the delete event; branch
                // 3 keeps the same order for reporting.
                this.callback.invoke(AppEvent2.INSTANCE);
                this.callback.invoke(new DeleteCommentEvent(this.state.commentId));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(AppEvent2.INSTANCE);
                this.callback.invoke(new OnReportComment(this.state.commentId));
                return Unit.INSTANCE;
            case 4:
                // The callback has to accept the raw model here and a bare comment id in the
                // branches below.
                this.callback.invoke(this.state);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.state);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.state.commentId);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.state.commentId);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.state.commentId);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.state.commentId);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.state.commentId);
                return Unit.INSTANCE;
        }
    }
}

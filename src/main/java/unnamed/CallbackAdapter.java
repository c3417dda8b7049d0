/*
 * Adapts a PollOptionsAdapter's listeners to a Kotlin Function1. Variant 0 forwards a text option
 * string to textOptionListener, and any other variant forwards a PostPollOption to optionListener.
 * A null listener makes the call a no-op, and both paths return Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.postlib.model.PostPollOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements Function1 {
    public final int $r8$classId;
    public final PollOptionsAdapter this$0;

    public CallbackAdapter(PollOptionsAdapter pollOptionsAdapter, int i) {
        this.$r8$classId = i;
        this.this$0 = pollOptionsAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                String option = (String) obj;
                // Throws on a null argument before any listener is reached, so a null option is
                // never passed on.
                Intrinsics.checkNotNullParameter(option, "option");
                PollClickListener pollClickListener = this.this$0.textOptionListener;
                if (pollClickListener != null) {
                    pollClickListener.invoke(option);
                }
                return Unit.INSTANCE;
            default:
                PostPollOption option2 = (PostPollOption) obj;
                Intrinsics.checkNotNullParameter(option2, "option");
                Function1 function1 = this.this$0.optionListener;
                if (function1 != null) {
                    function1.invoke(option2);
                }
                return Unit.INSTANCE;
        }
    }
}

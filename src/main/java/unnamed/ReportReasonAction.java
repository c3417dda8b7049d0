/*
 * No-argument callback that wraps the stored report reason in an event, passes it to the stored
 * Function1, and returns Unit.
 */
package unnamed;

import com.valvodor.loyalfanscreator.userlib.response.v2.UserReportReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReportReasonAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final UserReportReason reason;

    @Override
    public final Object invoke() {
        UserReportReason userReportReason = this.reason;
        Function1 function1 = this.callback;
        // Variant 0 sends SelectReportEvent. Variant 1 and every other value send
        // SelectWhyReportEvent, so only 0 differs.
        switch (this.variant) {
            case 0:
                function1.invoke(new SelectReportEvent(userReportReason));
                return Unit.INSTANCE;
            case 1:
                function1.invoke(new SelectWhyReportEvent(userReportReason));
                return Unit.INSTANCE;
            default:
                function1.invoke(new SelectWhyReportEvent(userReportReason));
                return Unit.INSTANCE;
        }
    }

    public ReportReasonAction(Function1 function1, UserReportReason userReportReason, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.reason = userReportReason;
    }
}

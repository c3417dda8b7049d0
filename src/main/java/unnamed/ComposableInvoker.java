/*
 * Adapts one of four composable content functions to a two-argument lambda, so the composer can
 * call it again with the captured arguments. The variant set at construction picks the target. The
 * first, second and flag values are cast and passed through, and the captured change bits are
 * recomputed on each call.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;

    public ComposableInvoker(boolean z, RequestState requestState, AcquireStateMachine acquireStateMachine, int i) {
        this.variant = 3;
        this.flag = z;
        this.first = requestState;
        this.second = acquireStateMachine;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the captured mask before ChangeFlagsUtil.update, so for changed =
        // 4 the argument is 5.
        int flags = ChangeFlagsUtil.update(this.changed | 1);
        Object obj3 = this.first;
        Object obj4 = this.second;
        boolean z = this.flag;
        switch (this.variant) {
            case 0:
                ActionComposables.content((Modifier) obj3, (Function0) obj4, z, composer, flags);
                break;
            case 1:
                ValueComposables.content((Modifier) obj3, obj4, z, composer, flags);
                break;
            case 2:
                PostPreviewKt.MediaPreviewContent((VideoMediaSelected) obj3, (ComposableLambda) obj4, z, composer, flags);
                break;
            default:
                // Reached for variant 3, which the four-argument constructor always sets, and for
                // any value above 2, which must then hold a RequestState and an
                // AcquireStateMachine.
                RequestComposables.content(z, (RequestState) obj3, (AcquireStateMachine) obj4, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }

    public ComposableInvoker(int i, int i2, Object obj, Object obj2, boolean z) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changed = i;
    }
}

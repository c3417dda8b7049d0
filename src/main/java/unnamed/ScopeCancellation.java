/*
 * Cancels a coroutine scope when its owner is detached or abandoned, and both callbacks take the
 * same steps. Attaching does nothing.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeCancellation implements ScopeObserver {
    public final CoroutineScope scope;

    public ScopeCancellation(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }

    @Override
    public final void onDetached() {
        CoroutineScope currentScope = this.scope;
        // A CancellableScope is cancelled through its own cancelScope. Any other scope is
        // cancelled through kotlinx with a LeftCompositionCancellation as the cause.
        if(currentScope instanceof CancellableScope) {
            ((CancellableScope)currentScope).cancelScope();
            return;
        }

        LeftCompositionCancellation cause = new LeftCompositionCancellation(1);
        CoroutineScopeKt.cancel(currentScope, cause);
    }

    @Override
    public final void onAbandoned() {
        CoroutineScope currentScope = this.scope;
        if(currentScope instanceof CancellableScope) {
            ((CancellableScope)currentScope).cancelScope();
            return;
        }

        LeftCompositionCancellation cause = new LeftCompositionCancellation(1);
        CoroutineScopeKt.cancel(currentScope, cause);
    }

    /**
     * Attaching starts nothing; the scope is only acted on when it ends.
     */
    @Override
    public final void onAttached() {
    }
}

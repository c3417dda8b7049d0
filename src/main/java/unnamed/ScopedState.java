/*
 * Wraps a BooleanState together with a CoroutineContext, so one object serves as both the state
 * and the scope for coroutines. Reads and writes go straight to the wrapped state.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedState implements BooleanState, CoroutineScope {

    public final BooleanState state;
    public final CoroutineContext context;

    public ScopedState(BooleanState booleanState, CoroutineContext coroutineContext) {
        this.state = booleanState;
        this.context = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        // No copy or caching: each get and set reaches the wrapped state directly.
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.state.setValue(obj);
    }
}

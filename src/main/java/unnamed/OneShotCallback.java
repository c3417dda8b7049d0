package unnamed;

import androidx.compose.ui.Modifier;

public final class OneShotCallback extends Modifier.Node implements DrawScopeHost,
        Bindable {

    public MultiActionLambda callback;

    public boolean consumed;

    @Override public final boolean isPending() {
        return true;
    }

    /**
     * Invokes the callback unless it has been consumed.
     * @param scope The scope to pass to the callback.
     */
    @Override public final void bind(ContentScope scope) {
        // The callback runs on every bind until consumed is set, so it must be non-null while
        // consumed is false.
        if(!consumed) callback.invoke(scope);
    }

    @Override public final Object getKey() {
        return NodeKeys.ONE_SHOT_CALLBACK;
    }
}

/*
 * Ties a composition on an AndroidComposeView2 to a lifecycle: content is applied once the view's
 * tree owners are available, applied again on ON_CREATE, and torn down on ON_DESTROY. The disposed
 * flag ensures the view tag and the lifecycle observer are cleared at most once.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.valvodor.loyalfanscreator.R;

import kotlin.jvm.functions.Function2;

public final class WrappedComposition implements DisposableComposition, LifecycleEventObserver {
    public final AndroidComposeView2 view;
    public final SuspendResumer2 original;
    public Lifecycle lifecycle;
    public Function2 content;
    public boolean disposed;

    public WrappedComposition(AndroidComposeView2 androidComposeView2, SuspendResumer2 original) {
        this.view = androidComposeView2;
        this.original = original;
        this.content = EmptyContentHolder.emptyContent;
    }

    public final void disposeComposition() {
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            Lifecycle lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }
        // This call sits outside the disposed guard, so every call reaches original.dispose,
        // including repeated ones.
        this.original.dispose();
    }

    public final void setContentWithLifecycle(Function2 function2) {
        LifecycleStateObserverAction lifecycleStateObserverAction = new LifecycleStateObserverAction(this, function2);
        this.view.setOnViewTreeOwnersAvailable(lifecycleStateObserverAction);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposeComposition();
        } else if (event == Lifecycle.Event.ON_CREATE && !this.disposed) {
            // Sets the stored content again; it holds the empty content until something replaces
            // it.
            setContentWithLifecycle(this.content);
        }
    }
}

/*
 * Lifecycle callback that waits until the presenter's manager no longer has saved state. It then
 * calls the owner lifecycle's d with itself, and attaches the presenter to the holder if the
 * holder's root is already in a window.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

public final class PresenterAttachObserver implements LifecycleEventCallback {
    public final PanelPresenter presenter;
    public final PanelHolder holder;

    public PresenterAttachObserver(PanelPresenter PanelPresenter, PanelHolder holder) {
        this.presenter = PanelPresenter;
        this.holder = holder;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleowner, LifecycleSource.Event event) {
        PanelPresenter PanelPresenter = this.presenter;
        // While state is saved the method returns without the d call, so the next lifecycle event
        // tries again.
        if (PanelPresenter.manager.isStateSaved()) {
            return;
        }
        lifecycleowner.getLifecycle().d(this);
        PanelHolder holder = this.holder;
        // The holder's root must be a FrameLayout, or this cast throws.
        FrameLayout container = (FrameLayout) holder.root;
        if (container.isAttachedToWindow()) {
            PanelPresenter.attachToHolder(holder);
        }
    }
}

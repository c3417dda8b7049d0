/*
 * On every draw pass of the watched view tree, posts a DispatchRunnable carrying this listener to
 * the main-thread handler. The follow-up work therefore runs later on the main thread rather than
 * inside onDraw.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {
    public final FragmentDrawObserver owner;
    public final View targetView;

    public ViewDrawListener(FragmentDrawObserver owner, View targetView) {
        this.owner = owner;
        this.targetView = targetView;
    }

    @Override
    public final void onDraw() {
        DispatchRunnable task = new DispatchRunnable(this, false, this, 8);
        MainThreadUtil.getHandler().post(task);
    }
}

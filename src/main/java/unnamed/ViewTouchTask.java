/*
 * Runs one of two deferred touch actions for a ForwardingTouchListener, chosen by kind: 0 stops
 * the source view's parent from intercepting touches, and any other value handles a long press by
 * cancelling the source view's own gesture and switching the listener into forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ViewTouchTask implements Runnable {
    public final int kind;
    public final ForwardingTouchListener owner;

    public ViewTouchTask(ForwardingTouchListener listener, int i) {
        this.kind = i;
        this.owner = listener;
    }

    @Override
    public final void run() {
        int i = this.kind;
        ForwardingTouchListener listener = this.owner;
        switch (i) {
            case 0:
                // Keep the parent from intercepting the touch stream
                ViewParent parent = listener.sourceView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                // Long press: cancel the source view's own touch handling and start forwarding
                listener.clearCallbacks();
                View view = listener.sourceView;
                // Forwarding starts only when the view is enabled, is not long-clickable, and
                // startForwarding returns true.
                if (view.isEnabled() && !view.isLongClickable() && listener.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL; the synthetic event ends the view's
                    // current gesture and is recycled after use.
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    obtain.recycle();
                    listener.forwarding = true;
                    return;
                }
                return;
        }
    }
}

/*
 * Listens to a repeating ring animation and advances a RingView and its RingState on each cycle.
 * At start it sets the view's rotation to 0. On each repeat it draws the ring at full progress and
 * saves the angle, sweep and offset as the last values. It then moves to the next colour and
 * either restarts the animator, if the view asked for that, or adds 1 to the rotation. Cancel and
 * end do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class RingAnimatorListener implements Animator.AnimatorListener {
    public final RingView view;
    public final RingState state;

    public RingAnimatorListener(RingView view, RingState state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        RingView view = this.view;
        RingState state = this.state;
        view.updateRing(1.0f, state, true);
        state.lastAngle = state.angle;
        state.lastSweep = state.sweep;
        state.lastOffset = state.offset;
        // The index wraps around: with 4 colours and colorIndex 3, the next index is 0.
        state.advanceColor((state.colorIndex + 1) % state.colors.length);
        if (view.restartPending) {
            view.restartPending = false;
            // The animator is cancelled, given a duration of 1332 ms and started again, and start
            // fires onAnimationStart, which sets rotation back to 0.
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            // The reversed flag is cleared on restart, and both paths return without adding to the
            // rotation.
            if (state.reversed) {
                state.reversed = false;
                return;
            }
            return;
        }
        view.rotation += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        this.view.rotation = 0.0f;
    }
}

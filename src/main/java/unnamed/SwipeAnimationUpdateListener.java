/*
 * Captures the drawing arguments of one swipe-back at construction, and on each animation frame
 * forwards them, with the animator, to a static update method of the owning callback. The callback
 * is held as Object and cast per mode, so the mode and the callback's type must agree. All fields
 * are final, so every frame of one animation redraws the same holder on the same canvas and
 * recycler view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Redraws a row at each frame of its slide back. Mode 1 is SwipeButtonsCallback's; mode 0 is
 * SwipeRevealCallback's (the go-live members list).
 */
public final class SwipeAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object callback;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;
    public final int mode;

    public SwipeAnimationUpdateListener(Object callback, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive, int mode) {
        this.callback = callback;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
        this.mode = mode;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Only 0 is tested. Any other mode, such as 2 as well as 1, takes the default branch and
        // casts to SwipeButtonsCallback, which throws on the first frame if the callback is of
        // another type.
        switch (this.mode) {
            case 0:
                SwipeRevealCallback.onSwipeBackAnimationUpdate((SwipeRevealCallback) this.callback, this.canvas, this.recyclerView, this.viewHolder, this.dY, this.actionState, this.isCurrentlyActive, animator);
                // This return keeps mode 0 from also falling into the default branch.
                return;
            default:
                SwipeButtonsCallback.onSwipeBackUpdate((SwipeButtonsCallback) this.callback, this.canvas, this.recyclerView, this.viewHolder, this.dY, this.actionState, this.isCurrentlyActive, animator);
        }
    }
}

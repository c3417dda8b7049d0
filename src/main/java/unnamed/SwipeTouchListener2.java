/*
 * Touch listener for swipe-to-reveal on a RecyclerView item, with two modes chosen only by
 * constructor parameter order. Mode 0 watches for a swipe gesture to end. If the item was dragged
 * farther than its own height, it records which side is revealed, installs a mode-1 listener on
 * the RecyclerView and turns off child clicks. Mode 1 handles the next press. A press inside the
 * button background hands control to a DragTouchListener, and a press outside animates the item
 * back and restores normal touch handling. Both modes share state through the SwipeRevealCallback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeTouchListener2 implements View.OnTouchListener {
    public final SwipeRevealCallback swipeState;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Horizontal offset at the time the listener was made, compared with the item height in mode
     * 0.
     */
    public final float dX;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final float dY;
    public final int direction;
    public final boolean isActive;

    public final int mode;

    /**
     * This form, with canvas right after swipeState, creates mode 1.
     */
    public SwipeTouchListener2(SwipeRevealCallback swipeState, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int direction, boolean isActive) {
        this.mode = 1;
        this.swipeState = swipeState;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.dY = dY;
        this.direction = direction;
        this.isActive = isActive;

    }

    /**
     * This form, with viewHolder right after swipeState, creates mode 0.
     */
    public SwipeTouchListener2(SwipeRevealCallback swipeState, RecyclerView.ViewHolder viewHolder, float dX, Canvas canvas, RecyclerView recyclerView, float dY, int direction, boolean isActive) {
        this.mode = 0;
        this.swipeState = swipeState;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.dY = dY;
        this.direction = direction;
        this.isActive = isActive;

    }

    @Override
    public final boolean onTouch(View v,
                                 MotionEvent event) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                // suppressSwipe becomes true only on UP or CANCEL. Every other action resets it to
                // false.
                if (event.getAction() == MotionEvent.ACTION_CANCEL ||
                    event.getAction() == MotionEvent.ACTION_UP) {
                    z = true;
                }
                this.swipeState.suppressSwipe = z;
                if (this.swipeState.suppressSwipe) {
                    SwipeRevealCallback swipeRevealCallback =
                            this.swipeState;
                    RecyclerView.ViewHolder holder =
                            this.viewHolder;
                    int height = holder.itemView.getHeight();
                    float initialDX = this.dX;

                    // The threshold is the item's height in pixels. With height 120, a dX of -150
                    // reveals the right side, 150 reveals the left, and 80 leaves the state
                    // unchanged.
                    if (initialDX < -height) {
                        swipeRevealCallback.swipeState =
                                SwipeState.RIGHT_VISIBLE;
                    } else if (initialDX > height) {
                        swipeRevealCallback.swipeState =
                                SwipeState.LEFT_VISIBLE;
                    }

                    // The test reads the callback's current state, so a side already revealed
                    // before this gesture still installs the mode-1 listener.
                    if (swipeRevealCallback.swipeState != SwipeState.GONE) {
                        Canvas canvas = this.canvas;
                        RecyclerView recyclerView = this.recyclerView;
                        SwipeTouchListener2 swipeTouchListener2 =
                                new SwipeTouchListener2(swipeRevealCallback, canvas,
                                        recyclerView, holder, initialDX, this.dY, this.direction, this.isActive);
                        recyclerView.setOnTouchListener(swipeTouchListener2);
                        // Child clicks stay off while a side is revealed, so taps go to the mode-1
                        // listener.
                        SwipeRevealCallback.setChildrenClickable(recyclerView, false);
                    }
                }
                break;
            default:
                // Mode 1 reacts only to ACTION_DOWN and ignores moves and releases.
                if (event.getAction() != MotionEvent.ACTION_DOWN) break;
                SwipeRevealCallback swipeState = this.swipeState;
                Drawable buttonBackground = swipeState.buttonBackground;
                if (buttonBackground != null) {
                    Rect clipBounds = buttonBackground.getBounds();
                    if (clipBounds != null) {
                        // Touch coordinates are truncated to int. A missing background or bounds
                        // leaves z false, which counts as a press outside the button.
                        z = clipBounds.contains((int) event.getX(), (int) event.getY());
                    }
                }

                Canvas canvas = this.canvas;
                RecyclerView recyclerView = this.recyclerView;
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                float dY = this.dY;
                int direction = this.direction;
                boolean isActive = this.isActive;

                // An outside press animates the item back with the stored offsets and replaces
                // this listener with a no-op one. Clicks are re-enabled and the state returns to
                // GONE with suppression cleared.
                if (!z) {
                    swipeState.animateSwipeBack(
                            canvas, recyclerView, viewHolder,
                            this.dX, dY, direction, isActive
                    );

                    recyclerView.setOnTouchListener(
                            new NoOpTouchListener());

                    SwipeRevealCallback.setChildrenClickable(recyclerView, true);

                    swipeState.suppressSwipe = false;
                    swipeState.swipeState = SwipeState.GONE;
                    break;
                }

                // An inside press gets a DragTouchListener with code 0, and that listener is built
                // without dX.
                DragTouchListener touchListener =
                        new DragTouchListener(swipeState, canvas, recyclerView, viewHolder, dY, direction, isActive, 0);

                recyclerView.setOnTouchListener(touchListener);
                break;
        }
        // Returning false in both modes leaves the event unconsumed for other handlers.
        return false;
    }
}

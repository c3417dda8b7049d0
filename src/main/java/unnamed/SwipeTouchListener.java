/*
 * Touch listener for swipe-to-reveal buttons on a RecyclerView item; which constructor is used
 * decides its mode. Mode 0 waits for the gesture to end. If dX passed the total button width, it
 * records which side is revealed and installs a mode 1 listener with the buttons made
 * non-clickable. Mode 1 inspects the next touch down. A touch outside every button rectangle
 * animates the item back, resets the helper and installs a no-op listener. A touch on a button
 * hands control to a DragTouchListener.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final int mode;
    public final SwipeButtonsCallback helper;
    public final float dX;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;

    /**
     * Mode 0 constructor. dX comes before canvas here but after viewHolder in the mode 1
     * constructor, and that order is what keeps the two overloads distinct.
     */
    public SwipeTouchListener(SwipeButtonsCallback helper, float dX, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dY, int actionState, boolean isCurrentlyActive) {
        this.mode = 0;
        this.helper = helper;
        this.dX = dX;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                int action = motionEvent.getAction();
                boolean gestureEnded = true;
                // True only on an up or a cancel, when the gesture ends.
                if (!(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)) {
                    gestureEnded = false;
                }
                SwipeButtonsCallback helper = this.helper;
                // suppressNextSwipe becomes true after an up or a cancel and false on every other
                // event, so it reflects only the latest event.
                helper.suppressNextSwipe = gestureEnded;
                if (gestureEnded) {
                    float dX = this.dX;
                    // Example: with buttons 200 wide, dX -250 reveals the right-side buttons and
                    // dX 250 the left; any dX from -200 to 200 leaves the state as it was.
                    if (dX < (-helper.getTotalButtonsWidth())) {
                        helper.swipeState = SwipeState.RIGHT_VISIBLE;
                    } else if (dX > helper.getTotalButtonsWidth()) {
                        helper.swipeState = SwipeState.LEFT_VISIBLE;
                    }
                    // The state is tested even when neither threshold was crossed, so a state left
                    // over from an earlier swipe also installs the mode 1 listener.
                    if (helper.swipeState != SwipeState.GONE) {
                        RecyclerView recyclerView = this.recyclerView;
                        recyclerView.setOnTouchListener(new SwipeTouchListener(helper, this.canvas, recyclerView, this.viewHolder, dX, this.dY, this.actionState, this.isCurrentlyActive));
                        SwipeButtonsCallback.setButtonsClickable(recyclerView, false);
                    }
                }
                // Returning false leaves the event unconsumed, so the RecyclerView still handles
                // it.
                return false;
            }
            default: {
                SwipeButtonsCallback helper = this.helper;
                ArrayList buttonRects = helper.rectangles;
                // Only ACTION_DOWN is examined. Moves and ups pass through untouched.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Iterator iterator = buttonRects.iterator();
                    boolean touchedButton = false;
                    while (iterator.hasNext()) {
                        // Every rectangle is checked with OR; the result only records whether some
                        // button contains the touch.
                        touchedButton |= ((RectF) iterator.next()).contains(motionEvent.getX(), motionEvent.getY());
                    }
                    RecyclerView recyclerView = this.recyclerView;
                    if (!touchedButton) {
                        helper.animateSwipeBack(this.canvas, recyclerView, this.viewHolder, this.dX, this.dY, this.actionState, this.isCurrentlyActive);
                        recyclerView.setOnTouchListener(new NoOpTouchListener());
                        SwipeButtonsCallback.setButtonsClickable(recyclerView, true);
                        helper.suppressNextSwipe = false;
                        helper.swipeState = SwipeState.GONE;
                        // Resetting the flag, the GONE state and the stored rectangles together
                        // returns the helper to its unswiped condition.
                        buttonRects.clear();
                    } else {
                        // A touch on a button keeps the revealed state and passes the drawing
                        // arguments to DragTouchListener kind 1, without dX.
                        recyclerView.setOnTouchListener(new DragTouchListener(helper, this.canvas, recyclerView, this.viewHolder, this.dY, this.actionState, this.isCurrentlyActive, 1));
                    }
                }
                return false;
            }
        }
    }

    public SwipeTouchListener(SwipeButtonsCallback helper, Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        this.mode = 1;
        this.helper = helper;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }
}

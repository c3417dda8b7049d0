/*
 * Lets list rows be swiped left to reveal a rounded "more" button painted behind the row.
 * onChildDraw clamps the row offset while swipeState shows a revealed side, then paints the button
 * background, icon and row background. While nothing is revealed, it hands list touches to
 * SwipeTouchListener2. animateSwipeBack slides a row back to zero through the base class drawing.
 * Rows are never dragged, and onSwiped does nothing.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.valvodor.loyalfanscreator.R;

public final class SwipeRevealCallback extends ItemTouchHelper.Callback {

    public final GoLiveUsersFragment actionListener;

    /**
     * Starts as GONE. onChildDraw clamps the offset only when this is LEFT_VISIBLE or
     * RIGHT_VISIBLE.
     */
    public SwipeState swipeState;

    /**
     * One-shot flag: when set, the next convertToAbsoluteDirection call returns 0 and clears it.
     */
    public boolean suppressSwipe;

    public final Drawable moreIcon;

    public final Drawable buttonBackground;

    public final Drawable rowBackground;

    /**
     * Pixel inset from dimension BU3. It is applied once to place the button inside the row and
     * again to place the icon inside the button.
     */
    public final int iconPadding;

    public SwipeRevealCallback(Context context, GoLiveUsersFragment adapter) {
        super();
        this.actionListener = adapter;
        swipeState = SwipeState.GONE;
        moreIcon = context.getResources().getDrawable(R.drawable.ic_more,null);
        buttonBackground = context.getResources().getDrawable(R.drawable.selector_bg_secondary_round,null);
        rowBackground = context.getResources().getDrawable(R.drawable.bg_app_secondary_rectangle,null);
        iconPadding = context.getResources().getDimensionPixelSize(R.dimen.BU3);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The row whose stable id equals this constant can neither move nor swipe. Every other row
        // can only swipe left (4 is ItemTouchHelper.LEFT) and never drag.
        if (viewHolder.getItemId() == -1681309234L) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(0, 4);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // A row must travel 99% of its width to count as swiped, so a shorter swipe settles back.
        return 0.99f;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Fling speed that completes a swipe regardless of distance, replacing the default value.
        return 1000;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {

        View itemView = viewHolder.itemView;

        float limitedDx = dX;

        // swipe action state
        if (actionState == 1) {
            if (swipeState != SwipeState.GONE) {
                if (swipeState == SwipeState.LEFT_VISIBLE) {
                    // The (int) cast truncates dX. Example with a 120px row: LEFT_VISIBLE turns dX
                    // 40 into 120 and leaves 200 alone. RIGHT_VISIBLE turns -40 into -120.
                    limitedDx = Math.max((int) dX, itemView.getHeight());
                }
                if (swipeState == SwipeState.RIGHT_VISIBLE) {
                    limitedDx = Math.min((int) dX, -itemView.getHeight());
                }
                // keep the revealed item clamped at the button's width
                super.onChildDraw(c, recyclerView, viewHolder, limitedDx, dY, actionState, isCurrentlyActive);
            } else {
                // watch touches on the list while nothing is revealed
                recyclerView.setOnTouchListener(new SwipeTouchListener2(this, viewHolder, dX, c, recyclerView, dY, actionState,
                        isCurrentlyActive));
            }

            // limitedDx still equals dX here, so the row follows the finger unclamped.
            if (swipeState == SwipeState.GONE) {
                super.onChildDraw(c, recyclerView, viewHolder, limitedDx, dY, actionState, isCurrentlyActive);
            }

            // draw buttonBackground
            int translationMoreL = itemView.getTop() + iconPadding;
            // translationMoreL holds the button's top and this its bottom, each inset by
            // iconPadding. translationMoreR and translationMoreB are its left and right edges.
            int translationMoreT = itemView.getBottom() - iconPadding;
            // Example: right 1080, height 120, padding 12, dX -60. The left edge is
            // 1080-60+12=1032 and the right edge is 1032+120-24=1128, so the button trails the row
            // partly off-screen.
            int translationMoreR = itemView.getRight() + (int) limitedDx + iconPadding;
            int translationMoreB = translationMoreR + itemView.getHeight() - 2 * iconPadding;


            // If scrolled enough, don't make more button follow the finger
            if (limitedDx < -itemView.getHeight()) {
                // Past the row's height, for example dX -200, the button pins between
                // 1080-120+12=972 and 1068, at the row's right end.
                translationMoreR = itemView.getRight() - itemView.getHeight() + iconPadding;
                translationMoreB = itemView.getRight() - iconPadding;

            }

            if (buttonBackground != null) {
                buttonBackground.setBounds(translationMoreR, translationMoreL,
                        translationMoreB, translationMoreT);
            }

            if (moreIcon != null) {
                moreIcon.setBounds(translationMoreR + iconPadding, translationMoreL + iconPadding,
                        translationMoreB - iconPadding, translationMoreT - iconPadding);
            }

            // The background is drawn before the icon so that the icon paints on top.
            if (buttonBackground != null) {
                buttonBackground.draw(c);
            }

            if (moreIcon != null) {
                moreIcon.draw(c);
            }


            // draw row background
            if (limitedDx < 0) {
                // translationRectR is the top and translationRectB the bottom. Below,
                // translationRectL is the left edge and translationRectT the right edge. With dX
                // -60 the rectangle spans -60 to 1020. Once pinned, it ends at 960, before the
                // button's 972.
                int translationRectR = itemView.getTop();
                int translationRectB = itemView.getBottom();
                int translationRectL;
                int translationRectT;
                translationRectL = (int) limitedDx;
                translationRectT = itemView.getRight() + (int) limitedDx;
                // If scrolled enough, don't make more button follow the finger
                if (limitedDx < -itemView.getHeight()) {
                    translationRectT = itemView.getRight() - itemView.getHeight();
                }

                if (rowBackground != null) {
                    rowBackground.setBounds(translationRectL, translationRectR,
                            translationRectT, translationRectB);
                }
                if (rowBackground != null) {
                    rowBackground.draw(c);
                }
            }
        }
    }

    public void animateSwipeBack(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                  float dY, int actionState, boolean isCurrentlyActive) {
        // Animates the offset from dX to 0 over 100 ms with acceleration. Each frame goes to
        // SwipeAnimationUpdateListener with mode 0, along with the canvas and arguments captured
        // here.
        ValueAnimator animator = ValueAnimator.ofFloat(dX, 0);

        animator.setDuration(100);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new SwipeAnimationUpdateListener(this,c, recyclerView, viewHolder, dY, actionState,
                isCurrentlyActive, 0));
        animator.start();
    }

    public static void onSwipeBackAnimationUpdate(SwipeRevealCallback callback, Canvas c, RecyclerView recyclerView,
                                                  RecyclerView.ViewHolder viewHolder, float dY, int actionState,
                                                  boolean isCurrentlyActive, ValueAnimator animator) {
        // Redraws through the base class with the animated offset, skipping this class's clamping
        // and button drawing. The cast needs the float animator built in animateSwipeBack.
        callback.superOnChildDraw(c, recyclerView, viewHolder, (Float) animator.getAnimatedValue(), dY, actionState,
                isCurrentlyActive);
    }

    // lets the static animation callback reach the base class drawing
    private void superOnChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                                  float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }


    /**
     * Touches only the children currently attached. A null child is reported and ends the loop,
     * leaving later children unchanged.
     */
    public static void setChildrenClickable(final RecyclerView recyclerView, final boolean clickable) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                ErrorReporter2.reportMissingChild();
                break;
            }
            child.setClickable(clickable);
        }
    }


    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 gives this touch no swipe direction. Clearing the flag first limits the
        // effect to a single call.
        if(suppressSwipe) {
            suppressSwipe = false;
            return 0;
        }else {
            return super.convertToAbsoluteDirection(flags, layoutDirection);
        }
    }


}

/*
 * Lays out its visible children inside a sub-rectangle given in percent of its own size.
 * setPosition stores the four percentages and requests a new layout; onMeasure limits each child
 * to the rectangle's size, and onLayout centres it there. The defaults cover the whole layout.
 */
package com.norvanix.fpwcsapi.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Container of a video renderer in the call screens.
 */
public class PercentFrameLayout extends FrameLayout {

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int xPercent = 0;
    private int yPercent = 0;
    private int widthPercent = 100;
    private int heightPercent = 100;

    /** Places the children in the given part of this layout, each value a percentage of its size. */
    public void setPosition(int xPercent, int yPercent, int widthPercent, int heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For an unspecified spec getDefaultSize yields the Integer.MAX_VALUE passed here; for
        // exact or at-most specs it yields the spec's size.
        int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
        // The layout itself takes the full size of the specs, whatever the percentages are.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Children get an at-most bound, so a child may be smaller than its part: at 1000 px wide
        // and 50 percent, each child may measure up to 500 px.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width * widthPercent / 100, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height * heightPercent / 100, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // For a 1000 px width with xPercent 25 and widthPercent 50, the part starts at 250 px and
        // is 500 px wide; integer division truncates.
        int subLeft = width * xPercent / 100;
        int subTop = height * yPercent / 100;
        int subWidth = width * widthPercent / 100;
        int subHeight = height * heightPercent / 100;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Each child is centred in the given part.
                int childLeft = subLeft + (subWidth - child.getMeasuredWidth()) / 2;
                int childTop = subTop + (subHeight - child.getMeasuredHeight()) / 2;
                // Worked: a 400 px child in that 500 px part gets childLeft 250 + (500 - 400) / 2
                // = 300; a child wider than its part gets a negative offset and overhangs both
                // sides evenly.
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }
}

/*
 * Smooth scroller whose behaviour is picked by an integer mode fixed at construction, with every
 * override switching on that same field. Mode 0, built from a month calendar layout manager with a
 * target position, snaps the target to the start edge on both axes. Mode 1, built for a carousel
 * layout manager, reports zero distance and no scroll vector. Mode 2 sets a fixed fast speed and
 * also snaps to the start vertically, and mode 3 sets a slower fixed speed. Any case a switch does
 * not name falls back to the LinearSmoothScroller default.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.valvodor.customcalendar.view.internal.monthcalendar.MonthCalendarLayoutManager;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class CalendarSmoothScroller extends LinearSmoothScroller {
    /**
     * Read by every override to choose its branch; it is set once in the constructor and never
     * changed.
     */
    public final int mode;

    public CalendarSmoothScroller(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 0:
                // Touching the view throws NullPointerException for a null view before the
                // superclass is asked.
                view.getClass();
                return super.calculateDxToMakeVisible(view, snapPreference);
            case 1:
                // Mode 1 never shifts the target view once it is found, so the target stays
                // wherever the layout manager placed it.
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.mode) {
            case 0:
                view.getClass();
                return super.calculateDyToMakeVisible(view, snapPreference);
            case 1:
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.mode) {
            case 2:
                displayMetrics.getClass();
                // The result is milliseconds per pixel. At 420 dpi, 10 / 420 is about 0.024 ms per
                // pixel, so a 1000 px scroll takes about 24 ms. Mode 3's factor of 100 makes it
                // ten times slower.
                return 10.0f / displayMetrics.densityDpi;
            case 3:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.mode) {
            case 1:
                // With no direction vector the scroller has nothing to search toward, and
                // LinearSmoothScroller then jumps to the target position instead of animating to
                // it.
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override
    public final int getHorizontalSnapPreference() {
        switch (this.mode) {
            case 0:
                return SNAP_TO_START;
            default:
                return super.getHorizontalSnapPreference();
        }
    }

    @Override
    public final int getVerticalSnapPreference() {
        switch (this.mode) {
            case 0:
                return SNAP_TO_START;
            case 2:
                return SNAP_TO_START;
            default:
                return super.getVerticalSnapPreference();
        }
    }

    public CalendarSmoothScroller(MonthCalendarLayoutManager calendarLayoutManager, int targetPosition) {
        // Mode 0 with the target set here, because LinearSmoothScroller needs a target position
        // before it is started.
        this(calendarLayoutManager.getCalendarView().getContext(), 0);
        setTargetPosition(targetPosition);
    }

    public CalendarSmoothScroller(CarouselLayoutManager carouselLayoutManager, Context context) {
        // The carousel layout manager argument is not stored; only the context is used, together
        // with mode 1.
        this(context, 1);
    }
}

/*
 * Lays out a row or column of measured items and records where each one goes. The constructor
 * finds the largest cross-axis extent, placeItems fills positions with an (x, y) pair per item
 * starting at a main-axis offset, and shift then moves every item along the main axis. positions
 * holds meaningful values only after placeItems, and crossAxisOffset stays Integer.MIN_VALUE until
 * then.
 */
package unnamed;

import java.util.List;

public final class LinearLayoutMeasure implements t17 {
    public int position;
    public final int index;
    public final List items;
    public final int maxCrossAxisSize;
    public final boolean vertical;
    public final long constraints;
    public final Object key;
    public final dg0 verticalAlignment;
    public final LayoutDirection layoutDirection;
    /**
     * Two ints per item: slot 2i holds x and slot 2i+1 holds y, so three items need six slots.
     */
    public final int[] positions;
    public int crossAxisOffset;

    public LinearLayoutMeasure(int index, int mainAxisSize, List list, long constraints, Object key, Orientation orientation, dg0 verticalAlignment, LayoutDirection layoutDirection) {
        int max;
        this.index = index;
        this.items = list;
        this.constraints = constraints;
        this.key = key;
        this.verticalAlignment = verticalAlignment;
        this.layoutDirection = layoutDirection;
        this.vertical = orientation == Orientation.Vertical;
        int size = list.size();
        int maxSize = 0;
        // Reads e for a vertical layout and s for a horizontal one; an empty list leaves
        // maxCrossAxisSize at 0.
        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
            q87 measured = (q87) list.get(itemIndex);
            if (!this.vertical) {
                max = measured.s;
            } else {
                max = measured.e;
            }
            maxSize = Math.max(maxSize, max);
        }
        this.maxCrossAxisSize = maxSize;
        this.positions = new int[this.items.size() * 2];
        this.crossAxisOffset = Integer.MIN_VALUE;
    }

    /**
     * Example, vertical with positions [30, 0, 30, 50]: shift(10) gives [30, 10, 30, 60] and
     * raises position by 10, leaving the x values unchanged.
     */
    public final void shift(int delta) {
        this.position += delta;
        int[] positions = this.positions;
        int length = positions.length;
        for (int slot = 0; slot < length; slot++) {
            // only the main-axis coordinate of each (x, y) pair moves
            if ((this.vertical && slot % 2 == 1) || (!this.vertical && slot % 2 == 0)) {
                positions[slot] = positions[slot] + delta;
            }
        }
    }

    public final void placeItems(int offset, int layoutWidth, int layoutHeight) {
        this.position = offset;
        // Stores layoutHeight for a vertical layout and layoutWidth for a horizontal one.
        this.crossAxisOffset = this.vertical ? layoutHeight : layoutWidth;
        List list = this.items;
        int size = list.size();
        for (int itemIndex = 0; itemIndex < size; itemIndex++) {
            q87 measured = (q87) list.get(itemIndex);
            int slot = itemIndex * 2;
            int[] positions = this.positions;
            if (this.vertical) {
                // centers the item on the cross axis
                positions[slot] = Math.round((this.layoutDirection == LayoutDirection.Ltr ? 0.0f : -0.0f) + ((layoutWidth - measured.e) / 2.0f));
                int next = slot + 1;
                positions[next] = offset;
                offset += measured.s;
            } else {
                positions[slot] = offset;
                int next = slot + 1;
                dg0 verticalAlignment = this.verticalAlignment;
                if (verticalAlignment != null) {
                    // The y value comes from the alignment, given s and layoutHeight, while the
                    // running x offset advances by e for each item.
                    positions[next] = verticalAlignment.a(measured.s, layoutHeight);
                    offset += measured.e;
                } else {
                    // With no alignment, gn4.b and t92.e are called and placement stops, so this
                    // item's y and every later slot keep their earlier values.
                    gn4.b("null verticalAlignment");
                    t92.e();
                    return;
                }
            }
        }
    }
}

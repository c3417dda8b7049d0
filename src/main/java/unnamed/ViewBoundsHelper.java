/*
 * Reads child views, their decorated start and end, and padding-adjusted bounds.
 */
package unnamed;

import android.view.View;

public interface ViewBoundsHelper {
    View getChildAt(int i);

    int getDecoratedEnd(View view);

    int getDecoratedStart(View view);

    int getEndAfterPadding();

    int getStartAfterPadding();
}

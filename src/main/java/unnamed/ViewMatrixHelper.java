/*
 * Builds a matrix that maps a view's local coordinates into a CoordinatorLayout's coordinates by
 * recursing up the parent chain, and holds two ThreadLocal caches.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewMatrixHelper {
    public static final ThreadLocal tempMatrixCache;

    public static final ThreadLocal tempRectCache;

    // Builds the matrix that maps the view's coordinates into the layout's, walking up the parents
    public static void computeDescendantMatrix(CoordinatorLayout coordinatorLayout2, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != coordinatorLayout2) {
            // The parent's part is built first, so translations and transforms are pre-applied in
            // order from the layout down to this view.
            ViewMatrixHelper.computeDescendantMatrix(coordinatorLayout2, (View) parent, matrix);
            // The parent's scroll offset is subtracted; e.g. a view with left 10 inside a parent
            // scrolled by 4 lands at 6.
            matrix.preTranslate(-((float) ((View) parent).getScrollX()), -((float) ((View) parent).getScrollY()));
        }
        matrix.preTranslate(((float) view.getLeft()), ((float) view.getTop()));
        // Only non-identity view transforms, such as rotation or scale, are concatenated.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    static {
        tempMatrixCache = new ThreadLocal();
        tempRectCache = new ThreadLocal();
    }
}

/*
 * Appends an elliptical arc, bounded by a fixed box with settable start and sweep angles, to a
 * path held in another coordinate space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathTransform {
    public static final RectF tempBounds = new RectF();
    public float sweepAngle;
    public final float top;
    public final float right;
    public final float bottom;
    public final float left;
    public float startAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        // Maps the path into local space with the inverse matrix, adds the arc there, then maps it
        // back.
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = tempBounds;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, the arc is joined to the path's current point by a line.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}

/*
 * Appends a line segment to the path in local coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineSegment extends PathTransform {
    public float pointX;
    public float pointY;

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        // The inherited matrix serves as scratch space and is overwritten with the inverse on
        // every call.
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.pointX, this.pointY);
        path.transform(matrix);
    }
}

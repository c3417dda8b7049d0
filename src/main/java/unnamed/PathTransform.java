package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Base for path transforms; each instance owns a Matrix, and subclasses define transformPath.
 */
public abstract class PathTransform {
   public final Matrix matrix = new Matrix();

   public abstract void transformPath(Matrix matrix, Path path);
}

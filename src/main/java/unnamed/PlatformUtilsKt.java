/*
 * Groups Android version checks with two geometry tests for hit testing. Each version check
 * compares the running SDK level with one release constant and returns true for that release or
 * any newer one. isPathHitAt tests a point against an arbitrary Compose path by intersecting the
 * path with a tiny square, and isPointInEllipse tests a point against an ellipse given by its
 * centre and packed radii.
 */
package unnamed;

import android.os.Build;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

public abstract class PlatformUtilsKt {
    public static final int NONE = 0;

    public static final boolean isOreoMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    }

    // Intersects a tiny square around the point with the path; a non-empty result is a hit.
    public static final boolean isPathHitAt(float x, float y, Path path) {
        // The square is 0.01 units on a side and centred on the point, so touching the path's area
        // within about 0.005 still counts.
        Rect bounds = new Rect(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f);
        Path hitArea = AndroidPath_androidKt.Path();
        hitArea.addRect(bounds, Path.Direction.CounterClockwise);
        Path intersection = AndroidPath_androidKt.Path();
        // Path.op writes the intersection into the receiver; the caller's path and hitArea are
        // left as they were.
        AndroidPath_androidKt.asAndroidPath(intersection).op(AndroidPath_androidKt.asAndroidPath(path),
                AndroidPath_androidKt.asAndroidPath(hitArea), android.graphics.Path.Op.INTERSECT);
        boolean isEmpty = AndroidPath_androidKt.asAndroidPath(intersection).isEmpty();
        // Both temporary paths are reset only after the emptiness result has been read.
        intersection.reset();
        hitArea.reset();
        return !isEmpty;
    }

    public static final boolean isQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static final boolean isROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static final boolean isSOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static final boolean isTiramisuOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static final boolean isUpsideDownCakeOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    // The radii are packed as two float bit patterns in one long: x in the high half, y in the low half.
    public static final boolean isPointInEllipse(float x, float y, float centerX, float centerY, long radii) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        // The mask keeps the low 32 bits, which hold the y radius.
        float radiusY = Float.intBitsToFloat((int) (radii & 4294967295L));
        // Boundary points count as inside. Example: centre (0,0), radii 2 and 1, point (1, 0.5)
        // gives 0.25 + 0.25 = 0.5, a hit. A zero radius yields NaN or infinity, so the result is
        // false.
        return (dy * dy) / (radiusY * radiusY) + (dx * dx) / (radiusX * radiusX) <= 1.0f;
    }
}

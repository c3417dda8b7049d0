/*
 * An insets implementation that adds nothing to WindowInsetsImplBase; its two constructors pass an
 * InsetsCompat, together with either platform insets or another instance of this class, straight
 * to the base class.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends WindowInsetsImplBase {

    public WindowInsetsCompatImpl(
            InsetsCompat insetsCompat, WindowInsets platformInsets) {
        super(insetsCompat, platformInsets);
    }

    public WindowInsetsCompatImpl(
            InsetsCompat insetsCompat, WindowInsetsCompatImpl other) {
        super(insetsCompat, other);
    }
}

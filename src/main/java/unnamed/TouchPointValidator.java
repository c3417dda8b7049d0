/*
 * Reports whether both raw screen coordinates for the given pointer are finite, so a NaN or
 * infinite X or Y counts as invalid. One shared instance serves every caller.
 */
package unnamed;

import android.view.MotionEvent;

import org.jetbrains.annotations.NotNull;

public final class TouchPointValidator {

    public static final TouchPointValidator INSTANCE = new TouchPointValidator();

    public final boolean isValidPointer(@NotNull MotionEvent event, int pointerId) {
        return Float.isFinite(event.getRawX(pointerId))
                && Float.isFinite(event.getRawY(pointerId));
    }
}

/*
 * Static pass-throughs to View insets methods: dispatch insets to a view and its children, apply
 * them to one view, or request that insets be applied again.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static WindowInsets dispatchInsets(View target, WindowInsets lastInsets) {
        int flags = InsetsFlags.flags;
        return target.dispatchApplyWindowInsets(lastInsets);
    }

    public static WindowInsets applyInsets(View target, WindowInsets windowInsets) {
        return target.onApplyWindowInsets(windowInsets);
    }

    public static void requestInsets(View target) {
        target.requestApplyInsets();
    }

}

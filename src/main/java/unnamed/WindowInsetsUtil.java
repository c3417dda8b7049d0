/*
 * Rewrites a Rect of system window insets in place with what remains after the view's
 * computeSystemWindowInsets, which also stores in localInsets the part the view consumes.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsUtil {
   public static void applySystemWindowInsets(View view, Rect insets, Rect localInsets) {
      Insets systemInsets = Insets.of(insets);
      WindowInsets computed = view.computeSystemWindowInsets((new WindowInsets.Builder()).setSystemWindowInsets(systemInsets).build(), localInsets);
      Insets result = computed.getSystemWindowInsets();
      insets.set(result.left, result.top, result.right, result.bottom);
   }
}

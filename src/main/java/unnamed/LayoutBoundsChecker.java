/*
 * Stateless singleton reporting whether a view currently draws its layout bounds, via
 * View.isShowingLayoutBounds.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class LayoutBoundsChecker {
    public static final LayoutBoundsChecker INSTANCE = new LayoutBoundsChecker();

    public final boolean isLayoutBoundsShown(@NotNull View view) {
        return view.isShowingLayoutBounds();
    }
}

/*
 * Overwrites a shared AtomicBoolean on every controllable-insets change, setting it true exactly
 * when the type mask includes the bit with value 8.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int typeMask) {
        this.imeVisible.set((typeMask & 8) != 0);
    }
}

/*
 * Forwards view-tree touch-mode changes into the owner's input mode state.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final ViewsHandlerHost owner;


    public TouchModeListener(ViewsHandlerHost viewsHandlerHost) {
        this.owner = viewsHandlerHost;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        // Touch mode maps to InputModeValue 1, and any other input mode maps to 2.
        this.owner.inputModeState.mode.setValue(new InputModeValue(isInTouchMode ? 1 : 2));
    }
}

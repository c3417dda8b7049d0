/*
 * onError is the start call: it stores the callback, registers for display events on the handler
 * from MainHandler.get(null), then reports the current default display right away. onComplete
 * unregisters and drops the callback.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;

/**
 * Passes the default display to a callback when registered and whenever that display changes.
 */
public final class DisplayRotationListener implements CompletionListener2, DisplayManager.DisplayListener {

    public final DisplayManager displayManager;
    public CallbackHandler callback;

    public DisplayRotationListener(DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    public void onError(CallbackHandler callback) {
        this.callback = callback;
        Handler handler = MainHandler.get(null);
        displayManager.registerDisplayListener(this, handler);
        callback.onDefaultDisplayChanged(displayManager.getDisplay(Display.DEFAULT_DISPLAY));
    }

    @Override
    public void onComplete() {
        displayManager.unregisterDisplayListener(this);
        callback = null;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // The field is read once into a local and checked for null, so events arriving after
        // onComplete are ignored; changes to displays other than the default are skipped too.
        CallbackHandler callback = this.callback;
        if (null != callback && Display.DEFAULT_DISPLAY == displayId) {
            callback.onDefaultDisplayChanged(displayManager.getDisplay(Display.DEFAULT_DISPLAY));
        }
    }
}

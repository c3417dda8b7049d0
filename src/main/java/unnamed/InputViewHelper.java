/*
 * Groups two static helpers that set input-related properties on a NestedScrollView and an
 * EditorInfo.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class InputViewHelper {
    public static void setContentVelocity(NestedScrollView nestedScrollView, float velocity) {
        try {
            // A LinkageError is swallowed, so where this method cannot be linked the call does
            // nothing.
            nestedScrollView.setFrameContentVelocity(velocity);
        } catch (LinkageError unused) {
        }
    }

    public static void setStylusHandwriting(EditorInfo editorInfo, boolean enabled) {
        // There is no catch here, so any error from this call reaches the caller.
        editorInfo.setStylusHandwritingEnabled(enabled);
    }
}

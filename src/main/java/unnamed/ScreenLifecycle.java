/*
 * Callbacks a screen receives on creation and destruction, and when its visibility changes, with
 * or without animation.
 */
package unnamed;

public interface ScreenLifecycle {
    void onCreated();

    void onDestroyed();

    void onVisibilityChanged(boolean visible, boolean animated);
}

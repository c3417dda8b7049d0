/*
 * Adapts a FragmentActivity to a set of host-side interfaces by forwarding each call straight to
 * that activity. This covers view lookup, listener registration for configuration, multi-window,
 * picture-in-picture, trim-memory and new-intent events, and access to the activity's lifecycle,
 * view-model store, back-press dispatcher and registries. The delegate keeps no state beyond the
 * host reference, so every listener added here lives in the activity's own lists. Add and remove
 * calls must pass the same listener object to pair up.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ActivityHostDelegate extends BaseHandlerRepository implements ConfigurationChangedProvider, LifecycleObserver2, MultiWindowModeProvider, PictureInPictureModeProvider, ViewModelStoreOwner, BackPressedDispatcherOwner, ResultRegistryOwner, StateRegistryOwner, FragmentAttachListener, MenuHostProvider {
    /**
     * The activity every method forwards to; the same object is also handed to the superclass
     * constructor, so both layers see one host.
     */
    public final FragmentActivity host;

    public ActivityHostDelegate(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.host = fragmentActivity;
    }

    @Override
    public final View findViewById(int i) {
        return this.host.findViewById(i);
    }

    @Override
    public final void addOnMultiWindowModeChangedListener(ValueListener listener) {
        this.host.addOnMultiWindowModeChangedListener(listener);
    }

    @Override
    public final void addOnPictureInPictureModeChangedListener(ValueListener listener) {
        this.host.addOnPictureInPictureModeChangedListener(listener);
    }

    @Override
    public final void removeOnMultiWindowModeChangedListener(ValueListener listener) {
        this.host.removeOnMultiWindowModeChangedListener(listener);
    }

    @Override
    public final void addOnTrimMemoryListener(ValueListener listener) {
        this.host.addOnTrimMemoryListener(listener);
    }

    @Override
    public final BackPressedDispatcher getOnBackPressedDispatcher() {
        return this.host.onBackPressedDispatcher;
    }

    @Override
    public final void removeOnTrimMemoryListener(ValueListener listener) {
        this.host.removeOnTrimMemoryListener(listener);
    }

    @Override
    public final void addOnConfigurationChangedListener(ConfigurationChangeListener listener) {
        this.host.addOnConfigurationChangedListener(listener);
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        // Reads the registry field of the activity's saved-state controller and casts it, so a
        // ClassCastException is thrown if that object is not a StateRegistry.
        return (StateRegistry) this.host.savedStateController.registry;
    }

    @Override
    public final void addOnNewIntentListener(ValueListener listener) {
        this.host.addOnNewIntentListener(listener);
    }

    @Override
    public final ResultRegistry getActivityResultRegistry() {
        return this.host.resultRegistry;
    }

    @Override
    public final void removeOnConfigurationChangedListener(ConfigurationChangeListener listener) {
        this.host.removeOnConfigurationChangedListener(listener);
    }

    @Override
    public final void removeOnNewIntentListener(ValueListener listener) {
        this.host.removeOnNewIntentListener(listener);
    }

    @Override
    public final void removeOnPictureInPictureModeChangedListener(ValueListener listener) {
        this.host.removeOnPictureInPictureModeChangedListener(listener);
    }

    @Override
    public final Group2 getLifecycle() {
        return this.host.getLifecycle();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.host.getViewModelStore();
    }

    /**
     * Does nothing, so a fully-drawn report made through this delegate never reaches the activity.
     */
    @Override
    public final void reportFullyDrawn() {
    }

    /**
     * peekDecorView returns null rather than creating the decor view, so this check never builds
     * the window's view hierarchy. The result is false when the activity has no window yet or its
     * decor has not been made.
     */
    @Override
    public final boolean hasView() {
        Window window = this.host.getWindow();
        return (window != null && window.peekDecorView() != null);
    }
}

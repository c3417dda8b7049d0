package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider$Factory;

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel;

/**
 * Builds its component lazily and injects members at most once, from either attach path.
 */
public abstract class HiltBaseFragment2<T extends BaseLFViewModel> extends BaseLFFragment2<T> implements GeneratedComponentHolder {

    public final Object componentLock = new Object();


    /**
     * Declared volatile so the double-checked creation in generatedComponent publishes a fully
     * built manager.
     */
    public volatile ComponentManager componentManager;

    public InflaterContextWrapper hiltContext;
    public boolean contextInjected = false;

    public boolean injected = false;

    @Override
    public final ViewModelProvider$Factory A() {
        return o42.c(this, super.A());
    }

    @Override
    public final Context C1() {
        // With no host context and contextInjected false, this returns null. Otherwise the wrapper
        // is created if needed and returned.
        if (super.C1() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }


    @Override
    public final void R1(Activity activity) {
        z0 = true;
        // Attaching again from a different activity fails the check. Only the first context's
        // activity is accepted.
        Preconditions3.check(hiltContext == null || ComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void S1(Context context) {
        super.S1(context);
        ensureContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater Y1(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.Y1(bundle);
        return onGetLayoutInflater.cloneInContext(
                new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void ensureContext() {
        if (hiltContext == null) {
            final Context callbackContext = super.C1();
            hiltContext = new InflaterContextWrapper(callbackContext, this);
            // Recorded once, when the wrapper is first created.
            contextInjected = ContextUtils2.isFixDisabled(super.C1());
        }
    }

    public final void injectMembers() {
        // Runs once, although both attach callbacks call it.
        if (!injected) {
            injected = true;
            final ComponentCreator componentCreator = (ComponentCreator) generatedComponent();
            // Casts to MediaCloudFileDetailsFragment, so any other subclass fails here with
            // ClassCastException.
            final MediaCloudFileDetailsFragment fragment = (MediaCloudFileDetailsFragment) this;
            final AppComponent component =
                    ((AppComponentHolder) componentCreator).appComponent;
            fragment.configStore = (ConfigStore2) component.configStoreProvider.get();
            fragment.allowAudioDownloadState = (AllowAudioDownloadState) component.allowAudioDownloadStateProvider.get();
            fragment.mediaPlayerManager = (AudioPlayerManager) component.audioPlayerManagerProvider.get();
        }
    }
}

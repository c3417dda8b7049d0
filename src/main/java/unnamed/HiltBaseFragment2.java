/*
 * Gives a view-model fragment a Hilt component. The context it hands out is wrapped by
 * FragmentComponentManager, and its view-model factory and layout inflater go through Hilt.
 * Members are injected once on attach. Both onAttach overloads call ensureContext before
 * injectMembers. The component manager is created lazily under componentLock, and the wrapped
 * context is created the first time one is needed.
 */
package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel;

public abstract class HiltBaseFragment2<T extends BaseLFViewModel> extends BaseLFFragment<T> implements GeneratedComponentHolder {

    public final Object componentLock = new Object();


    /**
     * The field is volatile so that the double-checked lock in generatedComponent never hands out
     * a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper hiltContext;
    /**
     * Set from the get-context fix flag check; getContext reads it to decide whether to return
     * null while the base fragment has no context.
     */
    public boolean contextInjected = false;

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the flag is false, this returns null instead of
        // building a wrapper around a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContext();
        return hiltContext;
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a repeated attach brings an activity that differs from the one the existing
        // wrapped context belongs to.
        Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a context wrapper built for this fragment, so inflation uses
        // that wrapper as its context.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    public final void ensureContext() {
        if (hiltContext == null) {
            final Context callbackContext = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(callbackContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach, through either overload,
            // performs no second injection.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectAnalyticsFragment(this);
        }
    }
}

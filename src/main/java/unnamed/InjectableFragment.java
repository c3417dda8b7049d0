/*
 * Hilt fragment base that wraps the fragment's context in a component context wrapper, creates the
 * FragmentComponentManager lazily, and injects its fields once. Both onAttach overloads call
 * initComponentContext before injectFragment, because injection goes through generatedComponent.
 * getContext and onGetLayoutInflater hand out the wrapped context rather than the plain one.
 */
package unnamed;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel;

public abstract class InjectableFragment<T extends BaseLFViewModel> extends BaseLFFragment<T>
        implements GeneratedComponentHolder {

    /**
     * When true, getContext still returns the cached wrapper after the fragment's own context has
     * become null.
     */
    public boolean disableGetContext = false;

    // ContextWrapper
    public ContextWrapper componentContext;

    // ComponentSupport
    public final Object componentLock = new Object();
    /**
     * Volatile, so the double-checked lock in generatedComponent creates only one manager across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Keeps injection to one run even when both onAttach overloads are called.
     */
    public boolean injected = false;


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Once detached, null is returned unless the flag read in initComponentContext disabled
        // this.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A fragment whose wrapper was built for one activity fails this check when attached to
        // another.
        Preconditions.checkState(
                componentContext == null
                    || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflated through it see the component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

    /**
     * Runs only while componentContext is null, so the wrapper and the flag are set at the first
     * attach and are reused after that.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // Fills the fragment's fields from the app component's providers.
            ((FragmentInjector) generatedComponent()).injectAnalyticsFragment(this);
        }
    }
}

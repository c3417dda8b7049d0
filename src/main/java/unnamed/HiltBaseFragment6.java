/*
 * Hilt base fragment for view-model screens. It wraps the host context in a component context,
 * injects members once on attach, and builds the fragment component lazily. Both onAttach
 * overloads create the wrapper first and then inject. getContext and the layout inflater hand out
 * component-wrapped contexts, and the default view-model factory is routed through Hilt. The
 * wrapper and the injected flag are kept across attaches.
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

public abstract class HiltBaseFragment6<T extends BaseLFViewModel> extends BaseLFFragment<T> implements GeneratedComponentHolder {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean contextAvailable;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment6() {
        super();
        this.contextAvailable = false;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the fragment has no context, so null is returned. When contextAvailable is
        // true, the wrapper is returned even once the host context is gone.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Built only once, so later calls reuse the wrapper made for the first host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextAvailable is true only when Hilt's getContext fix is disabled for this
            // context.
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once.
     */
    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so an injection that throws is not retried.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectAnalyticsFragment(this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Reattaching to a different activity fails the check,
        // because the wrapper is kept.
        super.onAttach(activity);
        ContextWrapper inflaterContextWrapper = this.componentContext;
        // A null wrapper means first attach; otherwise the wrapper's activity must be this one.
        Preconditions.checkState(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated here see the component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the lock is taken only while it
        // is null, and only one manager is made.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}

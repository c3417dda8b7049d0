/*
 * Supplies Hilt dependency injection to a fragment that owns a BaseLFViewModel. On attach it wraps
 * the host context, then injects the fragment once through the generated component. That component
 * is built lazily under a lock by a FragmentComponentManager. getContext and onGetLayoutInflater
 * hand out the wrapped context, and ViewModels come from Hilt's fragment factory layered over the
 * inherited one. initializeComponentContext must run before inject, which is the order both
 * onAttach overloads follow.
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

public abstract class BaseViewModelFragment<T extends BaseLFViewModel> extends BaseLFFragment<T> implements GeneratedComponentHolder {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked lock in generatedComponent never reads a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The flag stops a second injection when both onAttach overloads run for the same attach.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectAnalyticsFragment(this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper is built once from the first host context, and later calls reuse it.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment with no host context reports null; with it disabled,
        // the earlier wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A re-attach is allowed only if the wrapper still resolves to this same activity;
        // otherwise an exception is thrown.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}

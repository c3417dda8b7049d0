/*
 * Base fragment that wires Hilt injection. It wraps the host context in a component-aware
 * ContextWrapper, creates the fragment's component manager lazily, and injects the fragment on its
 * first attach. Both onAttach overloads run ensureContext and then injectOnce, so the wrapper
 * exists before injection asks generatedComponent for the component. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the default view model factory is routed
 * through Hilt's DefaultViewModelFactories on top of the superclass factory.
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

public abstract class HiltBaseFragment4<T extends BaseLFViewModel> extends BaseLFFragment<T> implements GeneratedComponentHolder {
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. When true, getContext
     * returns the wrapper even after the underlying context has gone null.
     */
    public boolean contextInjected = false;
    public ContextWrapper hiltContext;
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public HiltBaseFragment4() {
        this.injected = false;
    }

    /**
     * The wrapper is built once per instance and kept afterwards. onAttach compares it with each
     * new activity to detect a reattach elsewhere.
     */
    public final void ensureContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so a second attach on the same instance does not inject
     * again.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectAnalyticsFragment(this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and the fix flag is off. Otherwise
        // the wrapper is returned, and it is created on demand if needed.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper inflaterContextWrapper = this.hiltContext;
        // A wrapper already built around a different activity means this instance was attached
        // again somewhere else. checkState then fails with the message below.
        if (inflaterContextWrapper != null && FragmentComponentManager.findActivity(inflaterContextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from building separate managers.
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

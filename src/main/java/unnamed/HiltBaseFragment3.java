/*
 * Adds Hilt injection to BaseLFFragment. Either onAttach overload builds a context wrapper once
 * and then injects members once through the generated component, so the wrapper exists before
 * injection runs. getContext, the layout inflater and the default ViewModel factory all go through
 * FragmentComponentManager, so views and view models see the Hilt-wrapped context and factory. The
 * component manager is created lazily under componentLock and shared by every later caller.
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

public abstract class HiltBaseFragment3<T extends BaseLFViewModel> extends BaseLFFragment<T> implements GeneratedComponentHolder {
    /**
     * Set from FragmentGetContextFix when the wrapper is first made. When true, getContext keeps
     * returning the wrapper even after super.getContext() has gone null.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper inflaterContextWrapper = this.contextWrapper;
        // Fails when a wrapper already exists but belongs to a different activity, because that
        // wrapper would still point at the earlier activity.
        Preconditions.checkState(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectMembers();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectMembers();
    }

    // Injects the fragment's members from the generated component, only once.
    public final void injectMembers() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentInjector) generatedComponent()).injectAnalyticsFragment(this);
    }

    /**
     * Built from the first attached context and reused afterwards; getContext returns it in place
     * of the base context.
     */
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, so null is returned unless the fix is disabled,
        // in which case the existing wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so the unlocked first check sees a fully built instance. The
        // second check, under the lock, keeps a single FragmentComponentManager across threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only together with the first wrapper, so later attaches keep the first
            // result.
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper, so views inflated by this fragment resolve
        // against the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the factory the superclass would have returned.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

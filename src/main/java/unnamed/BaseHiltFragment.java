/*
 * A Hilt fragment base that lazily builds its component manager and a context wrapper, then
 * injects fields once on attach. Both onAttach overloads call initContext before injectFields, so
 * the wrapper exists before the component is requested. getContext returns that wrapper, or null
 * when the platform context is null and the fallback flag is off. Layout inflaters are cloned into
 * a wrapper made for this fragment, so views inflated through them get a context wrapped for it.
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

public abstract class BaseHiltFragment<T extends BaseLFViewModel>
        extends BaseLFFragment<T>
        implements GeneratedComponentHolder {

    /**
     * This is set from the getContext-fix flag when the wrapper is built. When it is true,
     * getContext keeps returning the wrapper even after the platform context has become null.
     */
    public boolean contextFallback;
    public ContextWrapper contextWrapper;
    /**
     * The field is volatile so that the unlocked null check in generatedComponent sees a fully
     * built manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    /**
     * Constructs an {@link BaseHiltFragment}.
     */
    public BaseHiltFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment normally reports no context. Only the fallback flag lets the cached
        // or newly built wrapper be returned in that case.
        if (super.getContext() == null && !contextFallback) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity is rejected because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        injectFields();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        this.injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates exactly one manager, even if several threads ask at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initContext() {
        // The wrapper is built only once. Later attaches keep the first one, which is why
        // onAttach(Activity) checks that the activity matches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFields() {
        // The flag stops the second onAttach overload from injecting again. It is set before
        // injection, so a failed injection is not retried.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) this.generatedComponent()).injectAnalyticsFragment(this);
            return;
        } else {
            return;
        }
    }
}

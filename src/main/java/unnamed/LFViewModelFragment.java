/*
 * Supplies Hilt wiring for view-model fragments built on BaseLFFragment: a lazily created
 * FragmentComponentManager, a wrapped context, a Hilt view-model factory, and one-time injection
 * through injectAnalyticsFragment. Each onAttach overload builds the wrapper from the attached
 * context and then injects. getContext returns that wrapper, onGetLayoutInflater wraps the
 * inflater's own context, and every call to generatedComponent shares one manager.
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

public abstract class LFViewModelFragment<T extends BaseLFViewModel> extends BaseLFFragment<T>
        implements GeneratedComponentHolder {

    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Built once from the base context; once it is set, getContext returns it instead of the raw
     * context.
     */
    public ContextWrapper hiltContext;

    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext still
     * returns hiltContext after super.getContext() becomes null.
     */
    public boolean contextWrapperReady = false;

    /**
     * Keeps injection to a single run even though both onAttach overloads call injectFragment.
     */
    public boolean injected = false;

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

    /* (non-Javadoc)
     * @see androidx.fragment.app.Fragment#getContext()
     */
    @Override
    public final Context getContext() {
        // Before the first attach there is no base context and the flag is false, so callers get
        // null.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContextWrapper();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return
                DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }

    public final void ensureContextWrapper() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /* (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onAttach(android.content.Context)
     */
    @Override
    public void onAttach(Context context) {
        // Not final, so subclasses may override it; an override must call this method, or at least
        // the Activity overload, or injectFragment never runs.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier attach built hiltContext for a different
        // activity; on the first attach hiltContext is null and the check passes.
        Preconditions.checkState(hiltContext == null
                        || FragmentComponentManager.findActivity(hiltContext) == activity,
                CONTEXT_MISMATCH_MESSAGE);
        ensureContextWrapper();
        injectFragment();
    }

    private static final String CONTEXT_MISMATCH_MESSAGE =
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.";

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Sets injected first, then has the component, which must be a FragmentInjector or the cast
     * throws, inject this fragment's members.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectAnalyticsFragment(this);
        }
    }

}

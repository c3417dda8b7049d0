/*
 * A dialog fragment base that wraps its context in a component context and creates its component
 * manager lazily, on first request. Either onAttach builds the wrapped context once and marks
 * injection done. After that, getContext and onGetLayoutInflater hand out that wrapper, so views
 * and code inside the fragment resolve through the component.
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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * The Hilt base of UserReportFragment, as Hilt's plugin would generate it: a dialog (its openers show it,
 * its close dismisses its dialog) that builds its component lazily; it has no members to inject.
 */
public abstract class Hilt_UserReportFragment extends DialogFragment implements GeneratedComponentHolder {
    public boolean disableGetContext = false;
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models the fragment asks for go through the
        // component's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach, or after detach with the fix enabled, this returns null instead of a
        // stale wrapper; with the fix disabled it keeps returning the wrapper built at first
        // attach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // after its wrapper was built, since that wrapper holds the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapped context, so every view this fragment inflates
        // sees the component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // unnamed.GeneratedComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only one FragmentComponentManager is made
        // even if threads race, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void initComponentContext() {
        // The body runs only once; the fix flag is read from the context of that first attach and
        // never again.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag makes repeated attaches skip this step; the cast throws if the component does
        // not implement FragmentInjector.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).getClass(); // this fragment has no members to inject
        }
    }
}

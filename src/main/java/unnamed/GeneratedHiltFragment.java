/*
 * Hilt base for a bottom-sheet dialog fragment that ties the fragment to its Hilt component. On
 * attach it builds a context wrapper once and triggers component creation once; getContext and the
 * layout inflater then hand out Hilt-aware contexts, and Hilt wraps the default ViewModel factory.
 * Each switch on kind runs the same steps in every branch.
 */
package unnamed;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * One base class for two fragments: kind 0 is GoLiveCreateGoalFragment, any other kind
 * PrivateNotesFragment2. Neither has fields to inject.
 */
public abstract class GeneratedHiltFragment extends BottomSheetDialogFragment implements GeneratedComponentHolder {
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the base fragment has lost its context.
     */
    public boolean disableGetContextFix;
    /**
     * Built once on the first attach and reused afterwards; onAttach(Activity) rejects a later
     * attach to a different activity.
     */
    public ContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before the component lookup in onAttach, so the lookup runs on the first attach only,
     * even if it throws.
     */
    public boolean injected;
    public final int kind;

    public GeneratedHiltFragment(int kind) {
        super();
        this.kind = kind;
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        switch (this.kind) {
        case 0:
            // A null base context means the fragment is not attached, and null is returned unless
            // the fix is disabled; within this class the flag is set only right after the wrapper
            // is built, so that path has a wrapper to return.
            if (super.getContext() == null && !this.disableGetContextFix) {
                return null;
            }
            ensureContextWrapper();
            return this.contextWrapper;

        default:
            if (super.getContext() == null && !this.disableGetContextFix) {
                return null;
            }
            ensureContextWrapperFallback();
            return this.contextWrapper;
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        switch (this.kind) {
        case 0: {
            // super.onAttach runs first so the base fragment has a context before
            // ensureContextWrapper reads it.
            super.onAttach(context);
            ensureContextWrapper();
            if (!this.injected) {
                this.injected = true;
                // The cast and getClass call fail fast if the component is null or not a
                // FragmentInjector; nothing else is done with it.
                FragmentInjector injector = (FragmentInjector) this.generatedComponent();
                injector.getClass();
            }
            break;
        }

        default: {
            super.onAttach(context);
            ensureContextWrapperFallback();
            if (!this.injected) {
                this.injected = true;
                FragmentInjector injector = (FragmentInjector) this.generatedComponent();
                injector.getClass();
            }
            break;
        }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        switch (this.kind) {
        case 0: {
            super.onAttach(activity);
            // Throws IllegalStateException when an existing wrapper belongs to a different
            // activity, as with a retained fragment reattached elsewhere.
            Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            ensureContextWrapper();
            if (!this.injected) {
                this.injected = true;
                FragmentInjector injector = (FragmentInjector) this.generatedComponent();
                injector.getClass();
            }
            break;
        }

        default: {
            super.onAttach(activity);
            Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            ensureContextWrapperFallback();
            if (!this.injected) {
                this.injected = true;
                FragmentInjector injector = (FragmentInjector) this.generatedComponent();
                injector.getClass();
            }
            break;
        }
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        switch (this.kind) {
        case 0: {
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            // The clone carries a Hilt context wrapping the inflater's own, so views inflated
            // through it see a context tied to this fragment.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }

        default: {
            LayoutInflater inflater = super.onGetLayoutInflater(bundle);
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
        }
    }

    @Override
    public final Object generatedComponent() {
        switch (this.kind) {
        case 0:
            // Double-checked locking: the second null check inside the lock stops two threads that
            // both saw null from creating two managers.
            if (this.componentManager == null) {
                synchronized (this.componentManagerLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();

        default:
            if (this.componentManager == null) {
                synchronized (this.componentManagerLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        }
    }

    /**
     * Reads super.getContext rather than getContext, because the override calls back into this
     * method and would recurse; must run after super.onAttach, once the base context exists.
     */
    public void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapperFallback() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
        case 0:
            // The base factory is wrapped by Hilt so view models for this fragment can be supplied
            // from its component.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

        default:
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
}

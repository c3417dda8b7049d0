/*
 * Wires a fragment base into Hilt: it builds the fragment's component, wraps its context, supplies
 * a view-model factory and runs a one-time injection, with a fragmentKind chosen by each subclass.
 * generatedComponent lazily creates a single FragmentComponentManager that every later call
 * shares. The onAttach overloads build the context wrapper from the attached context and then cast
 * the component to FragmentInjector once. getContext returns that wrapper, and onGetLayoutInflater
 * wraps the inflater's own context. Every method branches on fragmentKind, but each branch shown
 * takes the same steps, so the kind changes no result here.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Subclasses pass 0, 1 or 2 to the constructor; any other value takes the final else branch of
 * every if chain below.
 */
public abstract class BaseHiltFragment2 extends Fragment implements GeneratedComponentHolder {
    /**
     * Volatile so that the double-checked locking in generatedComponent hands a fully built
     * manager to other threads; it stays null until the first call.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built by whichever ensure method runs first, using super.getContext(); once it is non-null,
     * every ensure call does nothing.
     */
    public ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix result recorded when the wrapper was built; when true,
     * getContext keeps returning contextWrapper even after super.getContext() becomes null.
     */
    public boolean contextWrapperReady = false;
    /**
     * Monitor used only by generatedComponent while it creates componentManager.
     */
    public final Object componentLock;
    /**
     * Set to true before the component is fetched, so injection runs at most once across both
     * onAttach overloads and injectFragment.
     */
    public boolean injected = false;
    public final int fragmentKind; // 0: CameraPreviewFragment 1: CreatePostFragment 2: GoLiveGoalFragment

    public BaseHiltFragment2(int fragmentKind){
        super();
        this.fragmentKind = fragmentKind;
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer null check skips the lock once the manager exists, and
        // the second check inside the lock stops two racing threads from each creating a manager.
        if (this.fragmentKind == 0) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = new FragmentComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        } else if (this.fragmentKind == 1) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = new FragmentComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        } else {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = new FragmentComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        }
    }

    /* (non-Javadoc)
     * @see androidx.fragment.app.Fragment#getContext()
     */
    @Override
    public final Context getContext() {
        if (this.fragmentKind == 0) {
            // Returns null before the first attach, when there is no base context and the flag is
            // still false; once the flag is true, the cached wrapper is returned instead.
            if (super.getContext() == null && !contextWrapperReady) {
                return null;
            }
            // Builds the wrapper here if onAttach has not done so yet; otherwise the cached one is
            // returned unchanged.
            ensureContextWrapper();
            return this.contextWrapper;
        } else if (this.fragmentKind == 1) {
            if (super.getContext() == null && !contextWrapperReady) {
                return null;
            }
            ensureContextWrapperForFragment();
            return this.contextWrapper;
        } else {
            if (super.getContext() == null && !contextWrapperReady) {
                return null;
            }
            ensureContextWrapperForActivity();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (this.fragmentKind == 0) {
            // Hilt's fragment factory receives the superclass factory as its delegate.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (this.fragmentKind == 1) {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        } else {
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Only the first call, made while contextWrapper is null, builds the wrapper and records
     * contextWrapperReady; ensureContextWrapperForFragment and ensureContextWrapperForActivity
     * repeat exactly these steps.
     */
    public void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapperForFragment() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void ensureContextWrapperForActivity() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /* (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onAttach(android.content.Context)
     */
    @Override
    public final void onAttach(Context context) {
        if (this.fragmentKind == 0) {
            // super.onAttach runs first so that the base context exists before the wrapper is
            // built from it.
            super.onAttach(context);
            ensureContextWrapper();
            // Inject if we haven't injected yet
            if (!injected) {
                injected = true;
                // The cast throws ClassCastException if the component is not a FragmentInjector,
                // and getClass throws if it is null, so this checks the component without
                // injecting anything.
                FragmentInjector component = (FragmentInjector) generatedComponent();
                component.getClass(); // this fragment has no members to inject
            }
        } else if (this.fragmentKind == 1) {
            super.onAttach(context);
            ensureContextWrapperForFragment();
            // Kind 1 delegates to injectFragment, which runs the same guarded cast and check that
            // kinds 0 and 2 write inline.
            injectFragment();
        } else {
            super.onAttach(context);
            ensureContextWrapperForActivity();
            if (!injected) {
                injected = true;
                FragmentInjector component = (FragmentInjector) generatedComponent();
                component.getClass(); // this fragment has no members to inject
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        if (this.fragmentKind == 0) {
            super.onAttach(activity);
            // On the first attach contextWrapper is null and the check passes; on a later attach,
            // the wrapper's activity must be this same activity or checkState throws with
            // CONTEXT_MISMATCH_MESSAGE.
            Preconditions.checkState(contextWrapper == null
                            || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    CONTEXT_MISMATCH_MESSAGE);
            ensureContextWrapper();
            // Inject if we haven't injected yet
            if (!injected) {
                injected = true;
                FragmentInjector component = (FragmentInjector) generatedComponent();
                component.getClass(); // this fragment has no members to inject
            }
        } else if (this.fragmentKind == 1) {
            super.onAttach(activity);
            Preconditions.checkState(contextWrapper == null
                            || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    CONTEXT_MISMATCH_MESSAGE);
            ensureContextWrapperForFragment();
            injectFragment();
        } else {
            super.onAttach(activity);
            Preconditions.checkState(contextWrapper == null
                            || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    CONTEXT_MISMATCH_MESSAGE);
            ensureContextWrapperForActivity();
            if (!injected) {
                injected = true;
                FragmentInjector component = (FragmentInjector) generatedComponent();
                component.getClass(); // this fragment has no members to inject
            }
        }
    }

    private static final String CONTEXT_MISMATCH_MESSAGE =
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.";

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (this.fragmentKind == 0) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            // The clone carries a fresh wrapper built from the inflater, so views inflated through
            // this fragment get a context tied to it rather than the bare host context.
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        } else if (this.fragmentKind == 1) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        } else {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
        }
    }

    /**
     * Called by the kind-1 branch of both onAttach overloads; once injected is true, later calls
     * do nothing.
     */
    public void injectFragment() {
        if (!injected) {
            injected = true;
            FragmentInjector component = (FragmentInjector) generatedComponent();
            component.getClass(); // CreatePostFragment has no members to inject
        }
    }
}

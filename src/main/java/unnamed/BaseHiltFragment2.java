package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.a;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment2 extends a implements GeneratedComponentHolder {
    public volatile ComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean contextWrapperReady = false;
    public final Object componentLock;
    public boolean injected = false;
    public final int fragmentKind; // 0: CameraPreviewFragment 1: CreatePostFragment 2: GoLiveGoalFragment

    public BaseHiltFragment2(int fragmentKind){
        super();
        this.fragmentKind = fragmentKind;
        componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        if (this.fragmentKind == 0) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = new ComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        } else if (this.fragmentKind == 1) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = new ComponentManager(this);
                    }
                }
            }
            return this.componentManager.generatedComponent();
        } else {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = new ComponentManager(this);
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
            if (super.getContext() == null && !contextWrapperReady) {
                return null;
            }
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
            return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
        } else if (this.fragmentKind == 1) {
            return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
        } else {
            return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperReady = ContextUtils2.isHiltWrapper(super.getContext());
        }
    }

    public void ensureContextWrapperForFragment() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperReady = ContextUtils2.isHiltWrapper(super.getContext());
        }
    }

    public void ensureContextWrapperForActivity() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            contextWrapperReady = ContextUtils2.isHiltWrapper(super.getContext());
        }
    }

    /* (non-Javadoc)
     * @see androidx.fragment.app.Fragment#onAttach(android.content.Context)
     */
    @Override
    public final void onAttach(Context context) {
        if (this.fragmentKind == 0) {
            super.onAttach(context);
            ensureContextWrapper();
            // Inject if we haven't injected yet
            if (!injected) {
                injected = true;
                CameraComponent component = (CameraComponent) generatedComponent();
                CameraPreviewFragment fragment = (CameraPreviewFragment) this;
                component.getClass(); // this fragment has no members to inject
            }
        } else if (this.fragmentKind == 1) {
            super.onAttach(context);
            ensureContextWrapperForFragment();
            injectFragment();
        } else {
            super.onAttach(context);
            ensureContextWrapperForActivity();
            if (!injected) {
                injected = true;
                GoLiveComponent component = (GoLiveComponent) generatedComponent();
                GoLiveGoalFragment fragment = (GoLiveGoalFragment) this;
                component.getClass(); // this fragment has no members to inject
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        if (this.fragmentKind == 0) {
            super.onAttach(activity);
            Preconditions.checkArgument(contextWrapper == null
                            || ComponentManager.unwrap(contextWrapper) == activity,
                    CONTEXT_MISMATCH_MESSAGE);
            ensureContextWrapper();
            // Inject if we haven't injected yet
            if (!injected) {
                injected = true;
                CameraComponent component = (CameraComponent) generatedComponent();
                CameraPreviewFragment fragment = (CameraPreviewFragment) this;
                component.getClass(); // this fragment has no members to inject
            }
        } else if (this.fragmentKind == 1) {
            super.onAttach(activity);
            Preconditions.checkArgument(contextWrapper == null
                            || ComponentManager.unwrap(contextWrapper) == activity,
                    CONTEXT_MISMATCH_MESSAGE);
            ensureContextWrapperForFragment();
            injectFragment();
        } else {
            super.onAttach(activity);
            Preconditions.checkArgument(contextWrapper == null
                            || ComponentManager.unwrap(contextWrapper) == activity,
                    CONTEXT_MISMATCH_MESSAGE);
            ensureContextWrapperForActivity();
            if (!injected) {
                injected = true;
                GoLiveComponent component = (GoLiveComponent) generatedComponent();
                GoLiveGoalFragment fragment = (GoLiveGoalFragment) this;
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
            return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
        } else if (this.fragmentKind == 1) {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
        } else {
            LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
            return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
        }
    }

    public void injectFragment() {
        if (!injected) {
            injected = true;
            CreatePostComponent component = (CreatePostComponent) generatedComponent();
            CreatePostFragment fragment = (CreatePostFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;
            fragment.createPostHelper = singletonComponent.createPostHelper();
            fragment.createPostService = (CreatePostService) singletonComponent.createPostServiceProvider.get();
        }
    }
}

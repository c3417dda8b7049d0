/*
 * Adds Hilt component support on top of BindingFragment. The fragment's context is wrapped once by
 * initComponent, and both getContext and onGetLayoutInflater hand out wrapped contexts so lookups
 * go through the component. Each onAttach overload builds the wrapper and fetches the generated
 * component, and the injected flag limits that fetch to the first attach. generatedComponent
 * creates its FragmentComponentManager lazily and shares it across threads.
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
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class HiltBaseFragment7<B extends ViewBinding, S> extends BindingFragment<B, S> implements GeneratedComponentHolder {
    public boolean disableGetContext = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;

    public HiltBaseFragment7(Function1<? super LayoutInflater, ? extends B> bindingFactory) {
        super(bindingFactory);
    }

    /**
     * Runs only while no wrapper exists, so later calls keep the first wrapper and the flag read
     * alongside it.
     */
    public final void initComponent() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and null is returned. Once the flag has been read
        // as true, the wrapper built earlier is returned even when the base context is null.
        if (super.getContext() == null && !this.disableGetContext) return null;
        initComponent();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails when a wrapper already exists for a different activity, meaning the same fragment
        // instance is being attached to a new activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // nothing is injected; only the component is checked
            injector.getClass();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is cloned onto a context wrapper built from that inflater and this
        // fragment, so inflated views see the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the lock ensures only one manager is created.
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

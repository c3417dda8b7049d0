package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valvodor.loyalfanscreator.arch.ui.BaseLFViewModel;

public abstract class InjectableFragment<T extends BaseLFViewModel> extends BaseLFFragment2<T>
        implements GeneratedComponentHolder {

    public boolean disableGetContext = false;

    // ContextWrapper
    public InflaterContextWrapper componentContext;

    // ComponentSupport
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;

    public boolean injected = false;


    @Override
    public final ViewModelProvider.Factory A() {
        return ViewModelFactories.forFragment(
                this, super.A());
    }

    @Override
    public final Context C1() {
        // Returns null when there is no base context, unless initComponentContext has already set
        // disableGetContext.
        if (super.C1() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void R1(Activity activity) {
        z0 = true;
        // The wrapper is built once, so a second attach must come from the same activity or this
        // precondition fails.
        Preconditions3.checkArgument(
                componentContext == null
                    || ComponentManager.unwrapActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
        initComponentContext();
        // Both attach paths inject; injectFragment's flag keeps it to a single run.
        injectFragment();
    }

    @Override
    public final void S1(Context context) {
        super.S1(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater Y1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.Y1(savedInstanceState);
        // The cloned inflater carries the component wrapper so inflated views see this fragment's
        // context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; componentManager is volatile so a manager built under the lock
        // is seen by other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    public final void initComponentContext() {
        // Built once; later attaches reuse the first wrapper.
        if (componentContext == null) {
            componentContext = new InflaterContextWrapper(super.C1(), this);
            disableGetContext = ContextUtils2.checkContext(super.C1());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried.
            injected = true;
            // Fills the fragment's fields from the app component's providers.
            MassMessageFragment_GeneratedInjector injector =
                    (MassMessageFragment_GeneratedInjector) generatedComponent();
            // The casts require this instance to be a MassMessageFragment and the component a
            // FragmentComponentImpl, or a ClassCastException is thrown.
            BaseInjectedFragment fragment = (MassMessageFragment) this;
            AppComponentImpl appComponent = ((FragmentComponentImpl) injector).appComponent;
            fragment.providedDependency = (ProvidedDependency) appComponent.dependencyProvider.get();
            fragment.providedService = (ProvidedService) appComponent.serviceProvider.get();
        }
    }
}

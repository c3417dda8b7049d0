/*
 * Routes ViewModel creation between two factories: classes present in customFactories go to a
 * HiltViewModelFactory2 built from the AppPrefsCameraHelper, and all other classes go to
 * fallbackFactory. The create overload that takes CreationExtras is the only path that builds
 * custom classes. The one-argument create serves only fallback classes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class CompositeViewModelFactory implements ViewModelProvider.Factory
{
    public final ClassKeyMap customFactories;
    public final ViewModelProvider.Factory fallbackFactory;
    public final HiltViewModelFactory2 extrasFactory;
    public static final CreationExtras.Key<Function1<Object, ViewModel>> ARG_FACTORY;

    public CompositeViewModelFactory(final ClassKeyMap customFactories, final ViewModelProvider.Factory fallbackFactory, final AppPrefsCameraHelper appPrefsCameraHelper) {
        this.customFactories = customFactories;
        this.fallbackFactory = fallbackFactory;
        this.extrasFactory = new HiltViewModelFactory2(appPrefsCameraHelper);
    }

    @Override
    public ViewModel create(final Class clazz) {
        if (!this.customFactories.containsKey(clazz)) {
            return this.fallbackFactory.create(clazz);
        }
        // A custom class has no CreationExtras on this path to pass to extrasFactory, so the
        // message is sent to CoroutineSupport.fail instead of building the ViewModel.
        CoroutineSupport.fail("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }

    @Override
    public ViewModel create(final Class clazz, final CreationExtras extras) {
        // The membership test alone chooses the factory, so adding a class key to customFactories
        // moves every request for that class onto extrasFactory.
        if (this.customFactories.containsKey(clazz)) {
            return this.extrasFactory.create(clazz, extras);
        }
        return this.fallbackFactory.create(clazz, extras);
    }

    static {
        ARG_FACTORY = new CreationExtras.Key<Function1<Object, ViewModel>>() { };
    }
}

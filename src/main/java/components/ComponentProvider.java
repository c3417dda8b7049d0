package components;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.AuxiliaryModule;
import unnamed.ContextHolder;
import unnamed.NetworkModule;

/**
 * Supplies the component a component manager holds; id picks which. 17 builds the singleton
 * component of the application over its context.
 */
public final class ComponentProvider implements ComponentSupplier {
    public final Object owner;
    public final int id;

    public ComponentProvider(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 17:
                return new AppComponent(new AppModule(), new ContextHolder((Application) owner), new NetworkModule(),
                        new AuxiliaryModule());
            default:
                throw new AssertionError(id);
        }
    }
}

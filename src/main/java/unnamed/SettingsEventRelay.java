/*
 * Keeps the AppComponent passed in, in source, and implements Hilt's ServiceComponent together
 * with the listed component interfaces without declaring any methods.
 */
package unnamed;

import dagger.hilt.android.components.ServiceComponent;

public final class SettingsEventRelay implements ServiceComponent, ComponentHolder,
        ComponentAccess,
        ComponentBinding,
        ComponentBridge, ComponentGateway,
        ComponentSource, ComponentLink, ComponentPort, ComponentEntryPoint3, ComponentFacet,
        ComponentView {
    public final AppComponent source;

    public SettingsEventRelay(AppComponent rootComponent) {
        this.source = rootComponent;
    }
}

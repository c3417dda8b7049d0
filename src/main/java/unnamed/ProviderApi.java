/*
 * Describes a provider with per-index counts, children and items, along with a version, status,
 * description, label, settings, a state callback and a capture listener bound to an executor.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public interface ProviderApi {

    int getCountAt(int index);

    List getChildrenAt(int index);

    List getItemsAt(int index);

    int getVersion();

    int getStatus();

    String getDescription();

    String getLabel();

    SettingsModel getSettings();

    void setCallback(
            StateChangeListener statechangecallback
    );

    /**
     * Returns this unless an implementation overrides it.
     */
    default ProviderApi getImplementation() {
        return this;
    }

    void registerListener(final Executor executor, final CaptureCallback callback);


}

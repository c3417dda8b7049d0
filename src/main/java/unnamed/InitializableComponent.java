/*
 * Base for components that initialize once. Construction increments the client's pendingCount. A
 * successful initialize increments initCount and sets the flag that checkInitialized requires.
 */
package unnamed;

public abstract class InitializableComponent
extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(MeasurementClient measurementClient) {
        super(measurementClient);
        ((MeasurementClient)this.client).pendingCount++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        StateErrors.fail("Not initialized");
    }

    public abstract boolean canInitialize();

    /**
     * When canInitialize returns true, the method returns without marking anything or counting, so
     * a later call can try again. A call after initialization has succeeded fails with "Can't
     * initialize twice".
     */
    public final void initialize() {
        if (!this.initialized) {
            if (this.canInitialize()) {
                return;
            }
            ((MeasurementClient)this.client).initCount.incrementAndGet();
            this.initialized = true;
            return;
        }
        StateErrors.fail("Can't initialize twice");
    }
}

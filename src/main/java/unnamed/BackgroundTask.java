/*
 * A Runnable whose work is picked by $r8$classId. Variant 0 enqueues a ServiceCall that carries
 * the store's saved parameters. Variants 1 and 2 look up a setting for the app's id and publish it
 * through the shared AtomicReference. For those two variants the reference is both the lock and
 * the wake-up signal.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundTask implements Runnable {
    public final int $r8$classId;
    public final AtomicReference result;
    public final PackageHelper this$0;

    public BackgroundTask(PackageHelper packageHelper, AtomicReference atomicReference, int i) {
        this.$r8$classId = i;
        this.this$0 = packageHelper;
        this.result = atomicReference;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                DayViewContainer dayViewContainer = this.this$0;
                AtomicReference atomicReference = this.result;
                MeasurementStore store = ((MeasurementClient) dayViewContainer.owner).store;
                MeasurementClient.requireInitialized(store);
                Bundle bundle = store.savedParameters.read();
                ServiceProxy proxy = ((MeasurementClient) dayViewContainer.owner).getServiceProxy();
                proxy.assertOnWorkerThread();
                proxy.assertInitialized();
                ServiceRequest request = proxy.createRequest(false);
                // The result reference is handed to the ServiceCall instead of being set here, and
                // no notify happens in this variant.
                proxy.enqueue(new ServiceCall(proxy, atomicReference, request, bundle, 8, false));
                return;
            case 1:
                // Setting and notifying happen while holding the reference's monitor, as
                // Object.notify requires. The finally block wakes a waiting thread even when the
                // lookup throws, and in that case the reference keeps its old value.
                synchronized (this.result) {
                    try {
                        MeasurementClient client = (MeasurementClient) this.this$0.owner;
                        this.result.set(client.settings.lookup(client.getIdentity().getAppId(), FlagRegistry.LOOKUP_FLAG));
                    } finally {
                        this.result.notify();
                    }
                    return;
                }
            default:
                // Same handshake as variant 1, but with lookupValue and the value flag.
                synchronized (this.result) {
                    try {
                        MeasurementClient client = (MeasurementClient) this.this$0.owner;
                        this.result.set(client.settings.lookupValue(client.getIdentity().getAppId(), FlagRegistry.VALUE_FLAG));
                    } finally {
                        this.result.notify();
                    }
                    return;
                }
        }
    }
}

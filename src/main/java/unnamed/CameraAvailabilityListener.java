/*
 * Turns camera availability callbacks into tasks on a serial executor, so the handler work runs
 * off the callback thread in submission order. Each callback checks closed and submits its task
 * while holding lock, so a close made under the same lock stops any later submission. The tasks
 * carry a reference to this listener.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraAvailabilityListener extends CameraManager.AvailabilityCallback {
    public final CameraAvailabilityHandler callback;
    public boolean closed;
    public final SerialExecutor executor;
    public final Object lock;

    public CameraAvailabilityListener(SerialExecutor executor, CameraAvailabilityHandler callback) {
        this.lock = new Object();
        this.closed = false;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onCameraAccessPrioritiesChanged() {
        synchronized (this.lock) {
            if (!this.closed) {
                // Passes this listener with the tag 13 to IndexedRunnable.
                this.executor.execute(new IndexedRunnable(this, 13));
            }
        }
    }

    @Override
    public final void onCameraAvailable(String str) {
        synchronized (this.lock) {
            if (!this.closed) {
                // The last argument tells the two callbacks apart: 0 here and 1 in
                // onCameraUnavailable.
                this.executor.execute(new CameraAvailabilityTask(this, str, 0));
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String str) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new CameraAvailabilityTask(this, str, 1));
            }
        }
    }
}

/*
 * Empty default callbacks for state, event, result and error notifications, so subclasses override
 * only those they need.
 */
package unnamed;

public abstract class StateChangeListener {
    public void onStateChanged(int i) {
    }

    public void onEventReceived(int i, CameraEvent cameraEvent) {
    }

    public void onResultReceived(int i, DummyDrmHelper dummyDrmHelper) {
    }

    public void onError(int i) {
    }
}

/*
 * Keeps a FragmentController in step with a CameraPreviewFragment's lifecycle. Start and stop
 * events start and stop the controller, resume and pause set its resumed state, and destroy clears
 * its fragments. A stopped flag, toggled by stop() and start() and guarded by lock, lets callers
 * hold the controller stopped regardless of lifecycle events.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FragmentLifecycleObserver
        implements LifecycleObserver, FragmentHost {
    public final Object lock = new Object();

    public final CameraPreviewFragment owner;

    public final FragmentController controller;

    public boolean stopped = false;

    public FragmentLifecycleObserver(final CameraPreviewFragment cameraPreviewFragment, final FragmentController fragmentController) {
        this.owner = cameraPreviewFragment;
        this.controller = fragmentController;

        // Matches the controller to the owner's current state before registering, so the
        // controller is not left in the wrong state until the next event arrives.
        if (owner.lifecycleRegistry.state.isAtLeast(Lifecycle.State.STARTED)) {
            fragmentController.start();
        } else {
            fragmentController.stop();
        }

        owner.lifecycleRegistry.addObserver(this);
    }

    @Override
    public final ProviderApi getLifecycle() {
        return controller.fragmentManager;
    }

    /**
     * Returns an unmodifiable wrapper over the controller's list, taken under the lock.
     */
    public final List getFragments() {
        synchronized (lock) {
            return Collections.unmodifiableList(controller.getFragments());
        }
    }

    public final void stop() {
        synchronized (lock) {
            if (!stopped) {
                // onStop runs before the flag is set because its own !stopped guard would
                // otherwise skip controller.stop().
                this.onStop(owner);
                stopped = true;
            }
        }
    }

    public final void start() {
        synchronized (lock) {
            if (stopped) {
                // The flag is cleared first so onStart's guard passes. The controller restarts
                // only if the owner is already at least STARTED.
                stopped = false;
                if (owner.lifecycleRegistry.state.isAtLeast(Lifecycle.State.STARTED)) {
                    this.onStart(owner);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {
        // Resume and pause bypass both the stopped flag and the lock.
        controller.stateHolder.setResumed(true);
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {
        controller.stateHolder.setResumed(false);
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        synchronized (lock) {
            if (!stopped) {
                controller.start();
            }
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        synchronized (lock) {
            if (!stopped) {
                controller.stop();
            }
        }
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        synchronized (lock) {
            // The cast requires getFragments to return an ArrayList; any other List type throws
            // ClassCastException.
            controller.clearFragments((ArrayList) controller.getFragments());
        }
    }
}

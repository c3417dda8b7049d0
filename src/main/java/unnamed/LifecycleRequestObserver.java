package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleRequestObserver implements LifecycleEventObserver, Cancellable2 {

    /**
     * The wrapped Lifecycle.
     */
    public final Lifecycle lifecycle;

    /**
     * The loader that is started when the lifecycle starts.
     */
    public final Group2 loader;

    public final Entry registry;
    /**
     * A reference to the current job.
     */
    public CancellableRegistration pendingJob;

    /**
     * Construct a new {@link LifecycleRequestObserver} and registers it with the given lifecycle.
     */
    public LifecycleRequestObserver(Group2 loader, Lifecycle owner, Entry registry) {
        // Checks registry for null before any field is set or the observer is registered.
        registry.getClass();
        this.loader = loader;
        this.lifecycle = owner;
        this.registry = registry;
        // Registering here means the observer receives lifecycle events from the moment it is
        // constructed.
        this.lifecycle.addObserver(this);
    }

    /**
     * Stops observing the lifecycle and cancels the current job.
     */
    @Override
    public final void cancel() {
        lifecycle.removeObserver(this);
        Entry entry = registry;
        entry.getClass();
        // Removes this observer from the registry's cancellables as well as from the lifecycle.
        // pendingJob is cleared at the end.
        entry.cancellables.remove(this);

        CancellableRegistration job = pendingJob;
        if (job != null) {
            job.cancel();
        }
        pendingJob = null;
    }

    /**
     * Starts the loader on ON_START, cancels the current job on ON_STOP and
     * cancels everything on ON_DESTROY.
     */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            pendingJob = loader.start(registry);
        } else if (event == Lifecycle.Event.ON_STOP) {
            // ON_STOP cancels the job but keeps the reference. The next ON_START replaces it.
            CancellableRegistration job = pendingJob;
            if (job != null) {
                job.cancel();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }
}

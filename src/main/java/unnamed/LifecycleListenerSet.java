/*
 * Forwards start, stop and destroy events from one androidx Lifecycle to a set of ManagedListener
 * items. The constructor registers it as an observer. onItemRemoved puts an item into the set,
 * while onItemAdded takes it out. On ON_DESTROY, every item is told and then observation ends.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;

public final class LifecycleListenerSet implements ItemListener, LifecycleObserver {
    public final Lifecycle lifecycle;
    public final HashSet<ManagedListener> listeners = new HashSet<>();

    public LifecycleListenerSet(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override public void onItemAdded(ManagedListener item) {
        listeners.remove(item);
    }

    /**
     * Replays the current state to the item just stored. DESTROYED calls onDestroy, and STARTED or
     * RESUMED calls onStart. Any earlier state, INITIALIZED or CREATED, calls onStop.
     */
    @Override public void onItemRemoved(ManagedListener item) {
        listeners.add(item);
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            item.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            item.onStart();
        } else {
            item.onStop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        for (ManagedListener item : CollectionsCompat.copyOf(listeners)) item.onStart();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        for (ManagedListener item : CollectionsCompat.copyOf(listeners)) item.onStop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        for (ManagedListener item : CollectionsCompat.copyOf(listeners)) item.onDestroy();
        // Stops observing after the final event. Items stay in the set.
        owner.getLifecycle().removeObserver(this);
    }
}

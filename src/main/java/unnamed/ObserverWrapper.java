/*
 * Keeps per-observer state for a LiveData. Subclasses decide through shouldBeActive whether the
 * observer should be active. setActive keeps the LiveData's active-observer count in step, fires
 * its onActive and onInactive hooks on transitions, and delivers the current value to an observer
 * that becomes active.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public abstract class ObserverWrapper {
    public final Observer observer;
    public boolean active;
    public int lastVersion;
    public final LiveData liveData;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.lastVersion = -1;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public void onActive() {
    }

    public final void setActive(boolean active2) {
        // Setting the same state twice is ignored, so the count moves by exactly one per real
        // change.
        if (active2 != this.active) {
            this.active = active2;
            int change = this.active ? 1 : -1;
            LiveData liveData2 = this.liveData;
            int previousCount = liveData2.mActiveCount;
            liveData2.mActiveCount = change + previousCount;
            // A call made while another setActive is already replaying only adjusts the count, and
            // the outer loop below picks up that change.
            if (!liveData2.mChangingActiveState) {
                LiveData liveData3 = this.liveData;
                liveData3.mChangingActiveState = true;
                // Replays every active-count change that happened while callbacks were running.
                while (true) {
                    try {
                        int i = liveData3.mActiveCount;
                        if (previousCount == i) {
                            break;
                        }
                        // Only crossings of zero fire a hook: 0 to 1 calls onActive, 1 to 0 calls
                        // onInactive, and 1 to 2 calls neither. If onActive makes another observer
                        // drop the count back to 0, the next pass sees 1 to 0 and calls
                        // onInactive.
                        boolean becameInactive = previousCount > 0 && i == 0;
                        boolean becameActive = previousCount == 0 && i > 0;
                        if (becameActive) {
                            liveData3.onActive();
                        } else if (becameInactive) {
                            liveData3.onInactive();
                        }
                        previousCount = i;
                    } catch (Throwable th) {
                        // The flag is cleared before rethrowing, so a failing hook does not leave
                        // later calls stuck without a replay.
                        liveData3.mChangingActiveState = false;
                        throw th;
                    }
                }
                liveData3.mChangingActiveState = false;
            }
            if (this.active) {
                this.liveData.dispatchingValue(this);
            }
        }
    }
}

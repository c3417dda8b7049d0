/*
 * Releases one reference on a shared ContinuationState each time a node change arrives. Once a
 * close has been requested and no references remain, it closes that state, then forwards the event
 * to the state's own release listener.
 */
package unnamed;

public final class ReferenceReleaseListener implements NodeChangeListener {
    public final ContinuationState owner;

    @Override
    public final void onNodeChanged(ClosedItem closedItem) {
        ContinuationState continuationState = this.owner;
        NodeChangeListener listener;
        synchronized (continuationState.lock) {
            int i = continuationState.refCount - 1;
            continuationState.refCount = i;
            // Closing needs both conditions: a pending close request and the count dropping to
            // exactly 0.
            if (continuationState.closeRequested && i == 0) {
                continuationState.close();
            }
            listener = (NodeChangeListener) continuationState.releaseListener;
        }
        // The listener read under the lock is called after the synchronized block ends, and only
        // if it was non-null.
        if (listener != null) {
            listener.onNodeChanged(closedItem);
        }
    }

    public ReferenceReleaseListener(ContinuationState continuationState) {
        this.owner = continuationState;
    }
}

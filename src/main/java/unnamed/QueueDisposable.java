/*
 * Queue-fusion handle on a SubjectState. poll, isEmpty and clear act directly on the parent's
 * queue. requestFusion always switches the parent to output-fused mode and answers 2, whatever
 * mode is asked for.
 */
package unnamed;

public final class QueueDisposable extends BaseQueueDisposable {
    public final SubjectState parent;

    public QueueDisposable(SubjectState state) {
        this.parent = state;
    }

    @Override
    public Object poll() {
        return parent.queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return parent.queue.isEmpty();
    }

    @Override
    public void clear() {
        parent.queue.clear();
    }

    @Override
    public void dispose() {
        // A second dispose does nothing, because disposed is already set.
        if (!parent.disposed) {
            parent.disposed = true;
            parent.cancelUpstream();
            parent.downstream.lazySet(null);
            // Cleanup runs here only when wip was 0, and the increment also records that work is
            // pending. The queue is kept when output-fused.
            if (parent.wip.getAndIncrement() == 0) {
                parent.downstream.lazySet(null);
                if (!parent.outputFused) {
                    parent.queue.clear();
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return parent.disposed;
    }

    @Override
    public int requestFusion(int mode) {
        parent.outputFused = true;
        return 2;
    }
}

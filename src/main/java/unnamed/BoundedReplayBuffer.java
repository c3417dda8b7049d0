/*
 * Appends each onNext, onError and completion as a node of a singly linked list and replays the
 * nodes to subscribers. The buffer holds the head, an empty sentinel whose value is never
 * replayed. Subclasses bound the list through truncate, which runs after each onNext, while
 * terminal events only compact the head. Each subscriber's replay position lives in
 * WipDisposable.value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Linked list of notifications that is replayed to each subscriber.
 */
public abstract class BoundedReplayBuffer extends AtomicReference implements SubjectSink {

    /**
     * Incremented once per appended node, terminal nodes included.
     */
    public int count;

    public final boolean copyOnReplay;

    public ReplayNode tail;

    public BoundedReplayBuffer(boolean copyOnReplay) {
        this.copyOnReplay = copyOnReplay;
        ReplayNode n = new ReplayNode(null);
        tail = n;
        set(n);
    }

    public Object transformValue(Object value) {
        return value;
    }

    @Override
    public final void onNext(Object value) {
        Object o = transformValue(ve6.next(value));
        ReplayNode n = new ReplayNode(o);
        ReplayNode t = tail;
        // The node is linked before tail moves; tail and count are plain fields, so calls to
        // onNext, onError and complete must not overlap.
        t.set(n);
        tail = n;
        count++;
        truncate();
    }

    @Override
    public final void onError(Throwable e) {
        Object o = transformValue(ve6.error(e));
        ReplayNode n = new ReplayNode(o);
        tail.set(n);
        tail = n;
        count++;
        compactHead();
    }

    @Override
    public final void complete() {
        Object o = transformValue(ve6.complete());
        ReplayNode n = new ReplayNode(o);
        tail.set(n);
        tail = n;
        count++;
        compactHead();
    }

    public Object transformOutput(Object o) {
        return o;
    }

    public abstract void truncate();

    public ReplayNode head() {
        return (ReplayNode) get();
    }

    public final void replaceHead(ReplayNode n) {
        // Copies the head as an empty node that points at n's successor, so n's value is not held
        // by the head; lazySet is enough here because the set below publishes the copy.
        if (copyOnReplay) {
            ReplayNode c = new ReplayNode(null);
            c.lazySet(n.get());
            n = c;
        }
        set(n);
    }

    // Replaces a head that still holds a value with an empty node pointing at the same successor.
    public void compactHead() {
        ReplayNode head = (ReplayNode) this.get();
        if (head.value != null) {
            ReplayNode n = new ReplayNode(null);
            n.lazySet(head.get());
            this.set(n);
        }
    }

    @Override
    public final void subscribe(WipDisposable d) {

        // Only the caller that lifts the counter from zero drains; later callers leave a missed
        // count, which the loop below picks up.
        if (d.getAndIncrement() != 0) {
            return;
        }

        int missed = 1;

        do {
            ReplayNode node = (ReplayNode) d.value;
            if (node == null) {
                node = head();
                d.value = node;
            }

            for (;;) {
                if (d.disposed) {
                    d.value = null;
                    return;
                }

                ReplayNode next = (ReplayNode) node.get();
                if (next == null) {
                    break;
                }

                Object v = transformOutput(next.value);

                // A true result ends replay for this subscriber and drops its cursor.
                if (ve6.accept(v, d.downstream)) {
                    d.value = null;
                    return;
                }

                node = next;
            }
            d.value = node;

            missed = d.addAndGet(-missed);
        } while (missed != 0);
    }
}

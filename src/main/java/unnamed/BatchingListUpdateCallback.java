/*
 * Coalesces consecutive change, remove and move notifications into single ranges before passing
 * them to a delegate, while inserts are never batched. The pending range is held in state (0 none,
 * 1 changed, 2 removed, 3 moved), start and count. flush emits that range and resets state to 0. A
 * caller must call flush after its last notification, or the final batched range never reaches the
 * delegate.
 */
package unnamed;

public final class BatchingListUpdateCallback implements ListChangeCallback {

    public int state = 0;
    public int start = -1;
    public int count = -1;
    public final ListChangeCallback delegate;

    public BatchingListUpdateCallback(ComponentHolder2 delegate) {
        this.delegate = delegate;
    }

    public final void flush() {
        int state = this.state;
        if (state == 0) {
            return;
        }

        final ListChangeCallback delegate = this.delegate;
        if (state != 1) {
            if (state != 2) {
                if (state == 3) {
                    delegate.onMoved(start, count);
                }
            } else {
                delegate.onRemoved(start, count);
            }
        } else {
            delegate.onChanged(start, count);
        }

        this.state = 0;
    }

    @Override
    public final void onInserted(int position, int count) {
        // Flushing first keeps the pending range ahead of the insert, so the delegate sees events
        // in the order they arrived.
        this.flush();
        this.delegate.onInserted(position, count);
    }

    @Override
    public final void onChanged(int position, int count) {
        // Merges when the new change starts inside or just after the pending changed range; e.g.
        // pending start 2, count 3 (ends at 5) and a change at 5 with count 2 give count max(5, 7)
        // - 2 = 5, start 2.
        if (this.state == 1 && position >= this.start && position <= this.start + this.count) {
            this.count = Math.max(this.start + this.count, position + count) - this.start;
            this.start = Math.min(position, this.start);
            return;
        }

        this.flush();
        this.start = position;
        this.count = count;
        this.state = 1;
    }

    @Override
    public final void onRemoved(int position, int count) {
        // Merges when the pending start lies inside or at the end of the new removed span; e.g.
        // pending removal at 4 with count 2, then a removal at 3 with count 1, gives start 3 and
        // count 3.
        if (this.state == 2 && this.start >= position && this.start <= position + count) {
            this.count += count;
            this.start = position;
            return;
        }

        this.flush();
        this.start = position;
        this.count = count;
        this.state = 2;
    }

    @Override
    public final void onMoved(int position, int count) {
        if (this.state == 3) {
            int rangeStart = this.start;
            final int rangeEnd = this.count + this.start;
            // Overlapping or touching move ranges merge into their union, from the smaller start
            // to the larger end.
            if (position <= rangeEnd && (count + position) >= rangeStart) {
                final int targetStart = Math.min(position, rangeStart);
                final int targetEnd = Math.max(rangeEnd, count + position);
                this.start = targetStart;
                this.count = (targetEnd - targetStart);
                return;
            }
        }

        this.flush();
        this.start = position;
        this.count = count;
        this.state = 3;
    }
}

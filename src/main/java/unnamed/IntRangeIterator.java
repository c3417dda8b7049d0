/*
 * Walks an arithmetic integer progression from start to last by step, in either direction.
 */
package unnamed;

public final class IntRangeIterator extends IntIterator {
    public boolean hasNext;
    public final int last;
    public int next;
    public final int step;

    /**
     * An empty range (start past last in the direction of step) starts with hasNext false and next
     * set to last. A step of 0 takes the descending check.
     */
    public IntRangeIterator(int start, int last, int step) {
        super(0);
        this.step = step;
        this.last = last;
        boolean z = true;
        if (step > 0) {
            if (start > last) {
                z = false;
            }
        } else if (start < last) {
            z = false;
        }
        this.hasNext = z;
        this.next = z ? start : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        // Example with start 1, last 5, step 2: the calls return 1 and 3 while advancing, then 5
        // equals last, so hasNext turns false. The walk stops only if next lands exactly on last,
        // so last must be start plus a whole number of steps.
        int current = this.next;
        int end = this.last;
        if (current != end) {
            this.next = step + current;
        } else {
            // Reached on a call after the final element or on an empty range: fail is reported and
            // 0 is returned.
            if (!this.hasNext) {
                ErrorReporter2.fail();
                return 0;
            }
            this.hasNext = false;
        }
        return current;
    }
}

/*
 * Read-only iterator that computes values lazily. State 0 means nothing is fetched, 1 means a
 * value waits in nextValue, 2 ends iteration, and 3 means a computation is running or left no
 * result. hasNext and next set state 3 before calling computeNext and report a value only when it
 * leaves state 1; next then returns nextValue and resets to 0.
 */
package unnamed;

import java.util.Iterator;

public abstract class LookaheadIterator implements Iterator, ReadOnlyCollection {
    public Object nextValue;
    public int state;

    public abstract void computeNext();

    public LookaheadIterator() {
    }

    @Override
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    // A state still 3 here means an earlier computeNext, for example one that
                    // threw, never moved it on.
                    Logger6.warn("hasNext called when the iterator is in the FAILED state.");
                    return false;
                }
                return false;
            }
            return true;
        }
        this.state = 3;
        computeNext();
        return this.state == 1;
    }

    @Override
    public final Object next() {
        int i = this.state;
        if (i == 1) {
            this.state = 0;
            return this.nextValue;
        }
        if (i == 2) {
            ErrorReporter2.fail();
            return null;
        }
        this.state = 3;
        computeNext();
        if (this.state == 1) {
            this.state = 0;
            return this.nextValue;
        }
        ErrorReporter2.fail();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public LookaheadIterator(int i) {
    }
}

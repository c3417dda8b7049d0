/*
 * Lazily yields only those elements of a source iterator that pass a test: mode 0 asks a
 * Predicate, and mode 1 walks a SetFilterSource's elements and keeps those contained in its
 * allowed set. hasNext looks ahead, stores the match in nextValue and moves state from NOT_READY
 * to READY or DONE. next consumes that value and resets state to NOT_READY, so repeated hasNext
 * calls between two next calls never skip elements.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends UnmodifiableListIterator {
    /**
     * NOT_READY means no look-ahead is pending; FAILED marks a scan that never finished.
     */
    public IteratorState state = IteratorState.NOT_READY;
    public int mode;
    /**
     * Holds the Predicate in mode 0 and the SetFilterSource in mode 1; hasNext casts it according
     * to mode.
     */
    public Object source;
    public Iterator iterator;
    public Object nextValue;

    public FilteringIterator() {
        super(0);
    }

    public FilteringIterator(Iterator iterator, Predicate predicate) {
        this();
        mode = 0;
        this.iterator = iterator;
        source = predicate;
    }

    public FilteringIterator(SetFilterSource setFilterSource) {
        this();
        mode = 1;
        source = setFilterSource;
        iterator = setFilterSource.elements.iterator();
    }

    @Override
    public final boolean hasNext() {
        IteratorState iteratorState = this.state;
        IteratorState iteratorState2 = IteratorState.FAILED;
        if (iteratorState != iteratorState2) {
            int ordinal = iteratorState.ordinal();
            // ordinal 0 is READY, ordinal 2 is DONE
            if (ordinal != 0) {
                if (ordinal != 2) {
                    // State becomes FAILED before scanning, so if the predicate or the source
                    // iterator throws partway, later calls take the unreachable path instead of
                    // resuming from a half-done scan.
                    this.state = iteratorState2;
                    Object found = null;
                    switch (this.mode) {
                        case 0:
                            while (true) {
                                if (!this.iterator.hasNext()) {
                                    this.state = IteratorState.DONE;
                                    break;
                                }
                                Object next = this.iterator.next();
                                if (((Predicate) this.source).apply(next)) {
                                    found = next;
                                    break;
                                }
                            }
                            break;
                        // Any mode other than 0 takes the set-membership branch.
                        default:
                            while (true) {
                                if (!this.iterator.hasNext()) {
                                    this.state = IteratorState.DONE;
                                    break;
                                }
                                Object next = this.iterator.next();
                                if (((SetFilterSource) this.source).allowed.contains(next)) {
                                    found = next;
                                    break;
                                }
                            }
                            break;
                    }
                    // When the scan ends without a match, found is still null and state is DONE,
                    // so false is returned.
                    this.nextValue = found;
                    if (this.state != IteratorState.DONE) {
                        this.state = IteratorState.READY;
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        ErrorHandler.unreachable();
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.state = IteratorState.NOT_READY;
            Object obj = this.nextValue;
            // nextValue is cleared so the iterator holds no reference to the element it just
            // returned.
            this.nextValue = null;
            return obj;
        }
        // When no element is left, ErrorReporter.report() runs, and null is returned if that call
        // comes back.
        ErrorReporter.report();
        return null;
    }
}

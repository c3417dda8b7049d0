/*
 * A Kotlin Sequence with three behaviours, chosen by constructor and fixed in mode. It iterates
 * through GeneratorIterator from a Function0 and a Function1, sorts another sequence with a
 * Comparator, or walks another sequence through TransformingIterator with a Function1.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MultiSequence implements Sequence {
    public final int mode;
    public final Object source;
    public final Object operation;

    public MultiSequence(Sequence source, Function1 operation) {
        mode = 2;
        this.source = source;
        this.operation = operation;
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new GeneratorIterator(this);
            case 1: {
                ArrayList list = SequenceUtils.toMutableList((Sequence) source);
                // The list is rebuilt and sorted on each iterator() call, so the sort runs again
                // for every iteration.
                ListUtils.sortWith(list, (Comparator) operation);
                return list.iterator();
            }
            // Only the Sequence-and-Function1 constructor sets mode 2, which lands here.
            default:
                return new TransformingIterator(this);
        }
    }

    public MultiSequence(Function0 source, Function1 operation) {
        mode = 0;
        this.source = source;
        this.operation = operation;
    }

    public MultiSequence(Sequence source, Comparator operation) {
        mode = 1;
        this.source = source;
        this.operation = operation;
    }
}

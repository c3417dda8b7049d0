/*
 * Base for operators that wrap an upstream Observable; a null source fails at construction.
 */
package unnamed;

import java.util.Objects;

public abstract class SourceOperator extends Observable {
    public final Observable source;

    public SourceOperator( Observable source) {
        Objects.requireNonNull(source, "source is null");
        this.source = source;
    }
}

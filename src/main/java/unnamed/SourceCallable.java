/*
 * A Callable that, on each call, wraps one field of the given SourceValues in a new ValueWrapper.
 * kind 0 picks second and any other kind picks first, and the field is read when call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SourceCallable implements Callable {
    public final int kind;
    public final SourceValues source;

    public SourceCallable(SourceValues source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        SourceValues source = this.source;
        switch (i) {
            case 0:
                return new ValueWrapper(source.second);
            default:
                return new ValueWrapper(source.first);
        }
    }
}

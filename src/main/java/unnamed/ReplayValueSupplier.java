/*
 * Defers building a replay: each get call asks the source for a new replay, using the buffer size
 * and eagerTruncate flag captured at construction.
 */
package unnamed;

public final class ReplayValueSupplier implements ValueProvider {

    public final int bufferSize;

    public final boolean eagerTruncate;

    public final ReplayConnectable source;

    public ReplayValueSupplier(ReplayConnectable source, int bufferSize, boolean eagerTruncate) {
        this.source = source;
        this.bufferSize = bufferSize;
        this.eagerTruncate = eagerTruncate;
    }

    @Override
    public final Object get() {
        return this.source.replay(this.bufferSize, this.eagerTruncate);
    }
}

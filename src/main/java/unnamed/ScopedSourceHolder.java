/*
 * Passes every constructor argument on to OffsetResolver and also keeps the dispatcher in its own
 * field.
 */
package unnamed;

public final class ScopedSourceHolder extends OffsetResolver {
    public final TaggedDispatcher context;

    public ScopedSourceHolder(TaggedDispatcher context, int rowWeightMax, int headerRowCount, TableRenderer headerTree, ColumnLayout rowTree) {
        super(context, rowWeightMax, headerRowCount, headerTree, rowTree);
        this.context = context;
    }
}

/*
 * create ignores its constraints, direction and scope arguments. Each call wraps the stored
 * measurePolicy in a new ComposerHolder.
 */
package unnamed;

public final class OffsetSupplier implements ReportOptions {
    public final ComposerState measurePolicy;

    public OffsetSupplier(ComposerState measurePolicy) {
        this.measurePolicy = measurePolicy;
    }

    @Override
    public final PainterResult create(long constraints, DirectionMode layoutDirection,
                                     MeasureScope2 measureScope) {
        return new ComposerHolder(measurePolicy);
    }
}

/*
 * Holds an alignment and an enabled flag, and hands itself back as the parent data for
 * measurement, ignoring any incoming value.
 */
package unnamed;

public final class AlignmentModifier extends AnchorImpl implements ProcessorInterface
{
    public Alignment alignment;
    public boolean enabled;

    @Override
    public final Object updateParentData(MeasureScope2 measureScope, Object parentData) {
        return this;
    }
}

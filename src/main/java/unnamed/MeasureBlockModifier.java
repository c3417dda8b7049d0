/*
 * A layout modifier whose measure step calls a settable three-argument block. It passes the scope,
 * the child and the packed constraints wrapped in Constraints2, then casts the result to
 * ViewModelContract.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class MeasureBlockModifier extends AnchorImpl implements LayoutMeasureModifier {
    public Function3 measureBlock;

    @Override
    public final ViewModelContract measure(LayoutMeasureScope receiver, MeasurableChild measurable, long constraints) {
        return (ViewModelContract) this.measureBlock.invoke(receiver, measurable, new Constraints2(constraints));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}

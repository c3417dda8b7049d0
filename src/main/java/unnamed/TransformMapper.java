/*
 * A Compose-style layout measure function. invoke measures the child with the incoming constraints
 * and lays out a box of exactly the child's measured width and height. Placement is left to a
 * TransformPlacement built from the measured child and the stored card data, enabled flag, start
 * and end scales and animation options. This class only captures those values and passes them
 * through.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class TransformMapper implements Function3 {
    public final CardData config;
    public final boolean enabled;
    public final float startScale;
    public final float endScale;
    public final ReportOptions animation;
    public TransformMapper(
            CardData config,
            boolean enabled,
            float startScale,
            float endScale,
            ReportOptions animation
    ) {
        this.config = config;
        this.enabled = enabled;
        this.startScale = startScale;
        this.endScale = endScale;
        this.animation = animation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureScope measureScope = (MeasureScope) obj;
        // The constraints pass through unchanged, so the child alone decides the size used for the
        // layout.
        final Measured measured = ((Measurable) obj2).measure(((Constraints2) obj3).value);

        return MeasureScope.layout(measureScope, measured.width, measured.height, new TransformPlacement(
                measured,
                this.config,
                this.enabled,
                this.startScale,
                this.endScale,
                this.animation
        ));
    }
}

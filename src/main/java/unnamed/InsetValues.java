/*
 * Holds four inset providers, one per edge, plus a shared zero-dp value.
 */
package unnamed;

public final class InsetValues {
    public static final FloatHolder ZERO_DP = new FloatHolder(0.0f);
    public final InsetProvider start;
    public final InsetProvider top;
    public final InsetProvider end;
    public final InsetProvider bottom;

    /**
     * Arguments map out of order: first to start, second to bottom, third to top, fourth to end.
     */
    public InsetValues(InsetProvider providerB, InsetProvider providerB2, InsetProvider providerB3, InsetProvider providerB4) {
        this.start = providerB;
        this.top = providerB3;
        this.end = providerB4;
        this.bottom = providerB2;
    }
}

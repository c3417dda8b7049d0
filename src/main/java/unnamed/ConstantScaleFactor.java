/*
 * Supplies a start and end scale to DensityScope. Variant 0 and every other variant report 1.0 at
 * both ends, so the start and end scales are always equal.
 */
package unnamed;

public final class ConstantScaleFactor implements DensityScope {
    public final int variant;

    @Override
    public final float getStartScale() {
        switch (this.variant) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getEndScale() {
        switch (this.variant) {
            case 0:
                return 1.0f;
            default:
                return 1.0f;
        }
    }

    public ConstantScaleFactor(int i) {
        this.variant = i;
    }
}

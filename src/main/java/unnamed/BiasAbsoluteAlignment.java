/*
 * Places a stack inside an anchor by a horizontal bias and returns the offset packed into one
 * long, with x in the high 32 bits and y in the low 32 bits. The vertical bias is fixed at -1, so
 * y is always 0. equals, hashCode and toString all use that fixed value.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements LongBinaryOp {
    public final float horizontalBias;

    public BiasAbsoluteAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override
    public final long compute(long anchorBounds, long stackBounds, LayoutDirection layoutDirection) {
        // Packed size difference: width in the high 32 bits, height in the low 32 bits
        long size = (long) ((int) (stackBounds >> 32) - (int) (anchorBounds >> 32)) << 32
                | (int) (stackBounds & 0xffffffffL) - (int) (anchorBounds & 0xffffffffL) & 0xffffffffL;
        // Bias -1 gives x 0, bias 0 centers, and bias 1 gives the full width difference. For
        // example, stack width 300, anchor width 100 and bias 0 give round(1 × 100) = 100.
        // layoutDirection is not read.
        int x = Math.round((1.0F + this.horizontalBias) * ((int) (size >> 32) / 2.0F));
        return Math.round((int) (size & 0xffffffffL) / 2.0F * 0.0F) & 0xffffffffL | (long) x << 32;
    }

    @Override
    public final boolean equals(Object object) {
        if(this != object) {
            if(object instanceof BiasAbsoluteAlignment) {
                if(Float.compare(this.horizontalBias, ((BiasAbsoluteAlignment)object).horizontalBias) == 0 && Float.compare(-1f, -1f) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(-1f) + Float.hashCode(this.horizontalBias) * 0x1F;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}

/*
 * Immutable value holding one run of text with a start index, an end index and a right-to-left
 * flag. Equality, hashing and the printed form are all built from exactly those three fields.
 */
package unnamed;

public final class BidiRun {
    public final int endIndex;
    public final boolean isRtl;
    public final int startIndex;

    /**
     * Arguments arrive as start, end, then the RTL flag, which is not the order the fields are
     * declared in.
     */
    public BidiRun(int i, int i2, boolean z) {
        this.startIndex = i;
        this.endIndex = i2;
        this.isRtl = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) other;
        if (this.startIndex != bidiRun.startIndex || this.endIndex != bidiRun.endIndex || this.isRtl != bidiRun.isRtl) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isRtl) + OutlineHelpers.combineHash(this.endIndex, Integer.hashCode(this.startIndex) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.startIndex + ", end=" + this.endIndex + ", isRtl=" + this.isRtl + ')';
    }
}

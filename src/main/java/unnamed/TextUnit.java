/*
 * Wraps a long packing a text size: the low 32 bits hold float bits and bits 32 to 39 pick the
 * unit. formatUnit and toString render it as Unspecified, a number with .sp or .em, or Invalid.
 */
package unnamed;

public final class TextUnit {
    /**
     * Index i holds i shifted left 32 bits, the unit bits for unspecified, sp and em.
     */
    public static final TextUnitValue[] unitTypes = {new TextUnitValue(0L), new TextUnitValue(4294967296L), new TextUnitValue(8589934592L)};
    public static final long UNSPECIFIED = CommentReactions.packColor(0L, Float.NaN);
    public final long packedValue;

    public TextUnit(long j) {
        this.packedValue = j;
    }

    public static final boolean isSame(long j, long j2) {
        return j == j2;
    }


    public static final long getUnitBits(long j) {
        // The mask keeps bits 32 to 39 and the shift turns them into an index 0 to 2; any larger
        // index throws ArrayIndexOutOfBoundsException.
        return unitTypes[(int) ((j & 1095216660480L) >>> 32)].type;
    }

    public static final float getFloatValue(long j) {
        // The low 32 bits are read as a float, so the float bits of 2.0 give 2.0.
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String formatUnit(long j) {
        long unitBits = getUnitBits(j);


        if(TextUnitValue.matches(unitBits, 0L)) {
            return "Unspecified";
        }
        else if(TextUnitValue.matches(unitBits, 4294967296L)) {
            // A value with unit bits 1 shifted left 32 and float 2.0 prints as 2.0.sp.
            return getFloatValue(j) + ".sp";
        }
        else if(TextUnitValue.matches(unitBits, 8589934592L)) {
            return getFloatValue(j) + ".em";
        }
        else {
            return "Invalid";
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof TextUnit) {
            long j = ((TextUnit) obj).packedValue;
            long j2 = this.packedValue;
            return j2 == j;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        return Long.hashCode(j);
    }

    @Override
    public final String toString() {

        return formatUnit(this.packedValue);
    }
}

/*
 * Immutable value holding two points, (x1, y1) and (x2, y2), and passing 1 to BitFlags. equals
 * compares each coordinate with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 * hashCode uses Float.hashCode, which draws the same distinctions, so values that are equal also
 * hash alike.
 */
package unnamed;

public final class QuadToSegment extends BitFlags {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadToSegment(
            float x1,
            float y1,
            float x2,
            float y2
    ) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QuadToSegment)) return false;
        QuadToSegment quadToSegment = (QuadToSegment) other;
        if (Float.compare(this.x1, quadToSegment.x1) != 0) return false;
        if (Float.compare(this.y1, quadToSegment.y1) != 0) return false;
        if (Float.compare(this.x2, quadToSegment.x2) != 0) return false;
        return Float.compare(this.y2, quadToSegment.y2) == 0;
    }

    @Override
    public int hashCode() {
        // Folds x1, y1 and x2 in order through HashMixer.mix with 31, then adds the hash of y2
        // last.
        int result = HashMixer.mix(HashMixer.mix(Float.hashCode(x1) * 31, y1, 31), x2, 31);
        return Float.hashCode(y2) + result;
    }

    @Override
    public String toString() {
        // TextJoiner.finish receives y2 and the closing ')' to complete the text.
        return TextJoiner.finish(new StringBuilder("QuadTo(x1=").append(x1).append(", y1=").append(y1).append(", x2=").append(x2)
                .append(", y2="), y2, ')');
    }
}

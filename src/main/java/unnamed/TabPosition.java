/*
 * Holds a tab's left edge, width and content width, with value equality, a hash built from all
 * three, and a text form that also shows the derived right edge.
 */
package unnamed;

public final class TabPosition {
    public final float left;
    public final float width;
    public final float contentWidth;

    public TabPosition(float left, float width, float contentWidth) {
        this.left = left;
        this.width = width;
        this.contentWidth = contentWidth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TabPosition) {
            TabPosition tabPosition = (TabPosition) obj;
            // Each of the three values is compared through Dp.equalsImpl0, and all three must
            // match.
            if (Dp.equalsImpl0(this.left, tabPosition.left) && Dp.equalsImpl0(this.width, tabPosition.width) && Dp.equalsImpl0(this.contentWidth, tabPosition.contentWidth)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // left's hash times 31 is combined with width, then contentWidth's hash is added, so all
        // three fields affect the result.
        return Float.hashCode(this.contentWidth) + Strings.combineHash(Float.hashCode(this.left) * 31, this.width, 31);
    }

    @Override
    public final String toString() {
        float left = this.left;
        String leftText = Dp.toStringImpl(left);
        float width = this.width;
        // right is derived as left + width and is not stored. For example, left 16 and width 80
        // print right as 96.
        return "TabPosition(left=" + leftText + ", right=" + Dp.toStringImpl(left + width) + ", width=" + Dp.toStringImpl(width) + ", contentWidth=" + Dp.toStringImpl(this.contentWidth) + ")";
    }
}

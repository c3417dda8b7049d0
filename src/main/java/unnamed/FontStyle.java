/*
 * Wraps an int font style code with value equality and hashing; toString maps 0 to Normal, 1 to
 * Italic and any other code to Invalid.
 */
package unnamed;

public final class FontStyle {
    public final int style;

    public FontStyle(int style) {
        this.style = style;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FontStyle) && this.style == ((FontStyle) obj).style;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.style);
    }

    @Override
    public final String toString() {
        int style = this.style;
        return style == 0 ? "Normal" : style == 1 ? "Italic" : "Invalid";
    }
}

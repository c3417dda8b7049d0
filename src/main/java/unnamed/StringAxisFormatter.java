/*
 * Turns chart axis values into entries of labels. Values that don't map to a stored index get an
 * empty string.
 */
package unnamed;

public final class StringAxisFormatter
extends ValueFormatter {
    public String[] labels;
    public int labelCount;

    @Override
    public final String getFormattedValue(float value) {
        int n = Math.round(value);
        // Rounding and truncation must agree, so 2.4 gives labels[2] while 2.6 gives "" (3 versus
        // 2). An index outside 0 to labelCount - 1 also gives "".
        if (n >= 0 && n < this.labelCount && n == (int)value) {
            return this.labels[n];
        }
        return "";
    }
}

/*
 * Chart value formatter that prints a float as dollars with two decimals, e.g. 3.456f becomes
 * $3.46.
 */
package unnamed;

import java.util.Arrays;

public final class DollarValueFormatter extends ChartValueFormatter {
    @Override
    public final String getFormattedValue(float f) {
        return String.format("$%.2f", Arrays.copyOf(new Object[]{Float.valueOf(f)}, 1));
    }
}

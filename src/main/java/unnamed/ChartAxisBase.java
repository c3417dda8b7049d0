/*
 * Holds the style flags, tick values and range of one chart axis. adjustMinMax turns data bounds
 * into the drawn min, max and range, and getFormatter builds a number formatter matching decimals,
 * which getLongestLabel applies to every tick value.
 */
package unnamed;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class ChartAxisBase extends ChartComponent {
    public boolean drawAxis;
    public final boolean drawGridLines;
    public final boolean drawLabels;
    public ValueFormatter formatter;
    public int decimals;
    public final boolean drawAxisLine;
    public final int axisColor;
    public final float axisWidth;
    public final int gridColor;
    public final float gridWidth;
    public float[] entries;
    public final int maxLabelCount;
    public int labelCount;
    /**
     * When set, adjustMinMax keeps the stored min instead of the data minimum; hasCustomMax does
     * the same for max.
     */
    public boolean hasCustomMin;
    public boolean hasCustomMax;
    public float max;
    public float min;
    public float range;
    public final ArrayList limitLines;

    public ChartAxisBase() {
        this.axisColor = Color.GRAY;
        this.axisWidth = 1.0F;
        this.gridColor = Color.GRAY;
        this.gridWidth = 1.0F;
        this.entries = new float[0];
        this.maxLabelCount = 6;
        this.drawAxis = true;
        this.drawGridLines = true;
        this.drawLabels = true;
        this.drawAxisLine = true;
        this.hasCustomMin = false;
        this.hasCustomMax = false;
        this.max = 0.0F;
        this.min = 0.0F;
        this.range = 0.0F;
        this.xOffset = DensityUtil.dpToPx(10.0F);
        this.yOffset = DensityUtil.dpToPx(5.0F);
        this.labelOffset = DensityUtil.dpToPx(5.0F);
        this.limitLines = new ArrayList();
    }

    public void adjustMinMax(float dataMin, float dataMax) {
        float min = this.hasCustomMin ? this.min : dataMin - 0.0F;
        float max = this.hasCustomMax ? this.max : dataMax + 0.0F;
        // A zero span is widened by one each way so range is never zero: bounds 5 and 5 become 4
        // and 6, giving range 2.
        if (Math.abs(max - min) == 0.0F) {
            max += 1.0F;
            min -= 1.0F;
        }

        this.min = min;
        this.max = max;
        this.range = Math.abs(max - min);
    }

    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < entries.length; i++) {
            String text;
            if (i >= 0 && i < entries.length) {
                text = getFormatter().format(entries[i]);
            } else {
                text = "";
            }
            // Only a strictly longer label replaces the current one, so the first of equal length
            // wins; null results are skipped, and with no entries the result is an empty string.
            if (text != null && longest.length() < text.length()) {
                longest = text;
            }
        }
        return longest;
    }

    public ValueFormatter getFormatter() {
        // Rebuilds when no formatter exists or a DecimalFormatter's digit count differs from
        // decimals; a formatter of any other type is kept as set.
        if (this.formatter == null || (this.formatter instanceof DecimalFormatter)
                && ((DecimalFormatter) this.formatter).decimalDigits != decimals) {
            int decimalCount = decimals;
            DecimalFormatter formatter = new DecimalFormatter();
            formatter.decimalDigits = decimalCount;
            StringBuffer builder = new StringBuffer();
            // The dot goes in before the first zero only: decimals 2 gives ###,###,###,##0.00,
            // while 0 or less leaves no fraction part.
            for (int index = 0; index < decimalCount; index++) {
                if (index == 0) {
                    builder.append(".");
                }
                builder.append("0");
            }
            formatter.decimalFormat = new DecimalFormat("###,###,###,##0" + builder.toString());
            this.formatter = formatter;
        }
        return this.formatter;
    }
}

/*
 * Chart axis with 10 percent default space above and below the data, labels outside the chart and
 * no width cap. adjustMinMax turns data bounds into axis bounds, and getRequiredWidth measures the
 * space the longest label needs.
 */
package unnamed;

import android.graphics.Paint;
import android.util.DisplayMetrics;

public final class YAxis extends ChartAxisBase {
   public final boolean enabled;
   public final boolean drawLabels;
   public final float spaceTop;
   public final float spaceBottom;
   public final YAxisLabelPosition labelPosition;
   public final float maxWidth;
   public final Values dependency;

   public YAxis(Values dependency) {
      this.enabled = true;
      this.drawLabels = true;
      this.spaceTop = 10.0F;
      this.spaceBottom = 10.0F;
      this.labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
      this.maxWidth = Float.POSITIVE_INFINITY;
      this.dependency = dependency;
      this.spacing = 0.0F;
   }

   @Override
   public final void adjustMinMax(float dataMin, float dataMax) {
      float min = dataMin;
      float max = dataMax;
      // Equal bounds are spread by 1 each way; for example, min 5 and max 5 become 4 and 6 with
      // range 2, so spaceBottom 10 gives axisMin 3.8 and spaceTop 10 gives axisMax 6.2.
      if(Math.abs(dataMax - dataMin) == 0.0F) {
         max = dataMax + 1.0F;
         min = dataMin - 1.0F;
      }

      float range = Math.abs(max - min);
      float axisMin;
      if(this.hasCustomMin) {
         axisMin = this.min;
      } else {
         axisMin = min - range / 100.0F * this.spaceBottom;
      }

      this.min = axisMin;
      float axisMax;
      if(this.hasCustomMax) {
         axisMax = this.max;
      } else {
         axisMax = max + range / 100.0F * this.spaceTop;
      }

      this.max = axisMax;
      // range is taken from the final axis bounds, custom ones included.
      this.range = Math.abs(axisMin - axisMax);
   }

   public final float getRequiredWidth(Paint paint) {
      paint.setTextSize(this.textSize);
      String label = this.getLongestLabel();
      DisplayMetrics metrics = Utils.displayMetrics;
      float textWidth = (float)((int)paint.measureText(label));
      float width = this.labelPadding * 2.0F + textWidth;
      float limit = this.maxWidth;
      // A finite positive maxWidth is converted from dp to pixels, while the default infinity
      // leaves the width uncapped; for example, a label measuring 40.7 px is truncated to 40, and
      // padding 5 then gives 50.
      if(limit > 0.0F && limit != Float.POSITIVE_INFINITY) {
         limit = Utils.dpToPx(limit);
      }

      return Math.max(0.0F, Math.min(width, !(limit > 0.0) ? width : limit));
   }
}

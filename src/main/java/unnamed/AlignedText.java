/*
 * Chart component that pairs a text string with its Paint alignment.
 */
package unnamed;

import android.graphics.Paint;

public final class AlignedText extends ChartComponent {
   public String text;
   public Paint.Align alignment;
}

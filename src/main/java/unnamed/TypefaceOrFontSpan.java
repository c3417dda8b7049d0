/*
 * A text span that applies either a font feature settings string or a Typeface to the text paint,
 * depending on the type passed at construction.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceOrFontSpan extends MetricAffectingSpan {

    // 0: value is a font feature settings string, otherwise a Typeface
    public final int type;

    public final Object value;

    public TypefaceOrFontSpan(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        int type = this.type;
        // A value of the wrong class for its type is not caught at construction; it throws
        // ClassCastException when the span is first drawn or measured.
        Object value = this.value;
        switch (type) {
            case 0:
                textPaint.setFontFeatureSettings((String) value);
                break;
            default:
                textPaint.setTypeface((Typeface) value);
                break;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // Measuring applies exactly the same change as drawing, so the laid-out width of the span
        // matches the text that is drawn.
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 0:
                textPaint.setFontFeatureSettings((String) value);
                break;
            default:
                textPaint.setTypeface((Typeface) value);
                break;
        }
    }
}

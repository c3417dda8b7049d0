/*
 * Reads a progress indicator's styled attributes once, in the constructor, into public fields for
 * size, inset, show and hide behaviour, track gap, indicator colors and track color. The theme and
 * attribute checks run before the attributes are read. The indicator colors are settled before the
 * track color, because the track color may be derived from the first of them. validate can be
 * called afterwards to report a negative gap.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.valvodor.loyalfanscreator.R;

public abstract class BaseIndicator {
    public int[] indicatorColors;
    public int indicatorSize;
    public int indicatorInset;
    public int showAnimationBehavior;
    public int hideAnimationBehavior;
    public int indicatorTrackGapSize;
    public int trackColor;

    public BaseIndicator(Context context, AttributeSet attrs, int styleAttr, int defStyleRes) {
        // Used for indicatorSize when the attribute is absent, taken from the track thickness
        // dimension.
        int linearTrackMinHeight =
                context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
        indicatorColors = new int[0];
        ThemeChecker.checkTheme(context, attrs, styleAttr, defStyleRes);
        int[] attrsArray = Styleable.progressIndicator;
        ThemeChecker.checkAttributes(context, attrs, attrsArray, styleAttr, defStyleRes, new int[0]);
        TypedArray a =
                context.obtainStyledAttributes(attrs, attrsArray, styleAttr, defStyleRes);
        this.indicatorSize =
                ResourceHelper.getDimensionPixelSize(
                        context,
                        a,
                        9,
                        linearTrackMinHeight);
        // The inset never exceeds half the size, using integer division: with a size of 5 px and
        // an attribute of 10 px, the inset becomes 5 / 2 = 2.
        this.indicatorInset =
                Math.min(
                        ResourceHelper.getDimensionPixelSize(
                                context, a, 8, 0),
                        indicatorSize / 2);
        showAnimationBehavior =
                a.getInt(
                        5,
                        0);
        hideAnimationBehavior =
                a.getInt(
                        1,
                        0);
        indicatorTrackGapSize =
                a.getDimensionPixelSize(3, 0);
        // There are three sources: no value falls back to the theme's colorPrimary, a plain color
        // gives a one-element array, and a resource reference is loaded as an int array.
        if (!a.hasValue(2)) {
            indicatorColors =
                    new int[]{
                            ColorUtils2.resolveColor(context, R.attr.colorPrimary, -1)
                    };
        } else if (a.peekValue(2).type
                != TypedValue.TYPE_REFERENCE) {
            indicatorColors =
                    new int[]{a.getColor(2, -1)};
        } else {
            indicatorColors =
                    context
                            .getResources()
                            .getIntArray(a.getResourceId(2, -1));
            // Rejecting an empty array here keeps indicatorColors[0] valid when the track color is
            // derived below.
            if (this.indicatorColors.length == 0) {
                ErrorReporter2.report(
                        "indicatorColors cannot be empty when indicatorColor is not used.");
                throw null;
            }
        }
        if (a.hasValue(7)) {
            trackColor = a.getColor(7, -1);
        } else {
            int baseColor = this.indicatorColors[0];
            TypedArray disabledAlphaArray =
                    context
                            .getTheme()
                            .obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
            // When no track color is set, it is the first indicator color at the theme's disabled
            // alpha, with 0.2 used when the theme gives none; 0.2 * 255 = 51 after the int cast
            // truncates.
            float trackAlphaFraction =
                    disabledAlphaArray.getFloat(/* index= */ 0, /* defValue= */ 0.2f);
            disabledAlphaArray.recycle();
            trackColor = ColorUtils2.withAlpha(baseColor, (int) (trackAlphaFraction * 255));
        }
        a.recycle();
    }

    public void validate() {
        if (indicatorTrackGapSize < 0) {
            ErrorReporter2.report("indicatorTrackGapSize must be >= 0.");
        }
    }
}

/*
 * Abstract helper for emoji support in a text view: subclasses decide how input filters are
 * processed, how a transformation method is wrapped, and how the enabled and all-caps settings are
 * applied. The class also holds two oc1 values, built once in the static initializer, and a static
 * helper that finds the last value of a stepped int progression.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;

public abstract class EmojiTextHelper {
    public static final oc1 lazyPrimary;
    public static final oc1 lazySecondary;

    static {
        ComposeLambda decor = new ComposeLambda(21);

        lazyPrimary = new oc1(decor, false, -291005002);

        TenFactory decor3 = new TenFactory(17);

        lazySecondary = new oc1(decor3, false, 1572699394);
    }

    public abstract InputFilter[] processFilters(InputFilter[] filters);

    public abstract boolean isEnabled();

    public abstract void setAllCaps(boolean allCaps);

    public abstract void setEnabled(boolean enabled);

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    /**
     * Returns the last value reached by stepping from start toward end without passing end; an
     * empty range, such as start above end with a positive step, returns end.
     */
    public static final int getProgressionLastElement(int start, int end, int step) {
        int positiveStart;
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                // The offset of end past the last reachable value, taken from both residues mod
                // step. Start 0, end 10, step 3 gives endMod 1 and startMod 0, so mod is 1 and the
                // result is 9, matching 0, 3, 6, 9.
                int mod = ((endMod - startMod) % step);
                if (mod < 0) {
                    mod += step;
                }
                return (end - mod);
            }
            return end;
        } else if (step >= 0) {
            // A zero step goes to ArgumentChecks.k with a message, and 0 is returned if that call
            // returns.
            ArgumentChecks.k("Step is zero.");
            return 0;
        } else if (start > end) {
            positiveStart = -step;
            int startMod = start % positiveStart;
            if (startMod < 0) startMod += positiveStart;
            int endMod = end % positiveStart;
            if (endMod < 0) endMod += positiveStart;
            // For a negative step the residues are taken mod the absolute step. Start 10, end 0,
            // step -3 gives startMod 1 and endMod 0, so mod is 1 and the result is 1, matching 10,
            // 7, 4, 1.
            int mod = ((startMod - endMod) % positiveStart);
            if (mod < 0) {
                mod += positiveStart;
            }
            return (end + mod);
        }
        return end;
    }
}

/*
 * Builds ripple color lists and checks view state arrays against fixed state id arrays made once
 * at load. createDefaultColorStateList pairs three of those arrays with colors looked up through
 * getColorForStateWithAlpha, which doubles each color's alpha. hasEnabledAndActiveState scans a
 * state array for the same ids.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleUtils {
    public static final int[] ENABLED_PRESSED_STATE_SET;
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;
    public static final int[] SELECTED_PRESSED_STATE_SET;
    public static final int[] SELECTED_STATE_SET;
    public static final String TAG = RippleUtils.class.getSimpleName();

    static {
        int[] states = new int[]{16842919};
        PRESSED_STATE_SET = states;
        states = new int[]{16842908};
        FOCUSED_STATE_SET = states;
        states = new int[]{16842913, 16842919};
        SELECTED_PRESSED_STATE_SET = states;
        states = new int[]{16842913};
        SELECTED_STATE_SET = states;
        states = new int[]{16842910, 16842919};
        ENABLED_PRESSED_STATE_SET = states;
    }

    public static ColorStateList createDefaultColorStateList(ColorStateList colorStateList) {
        // Order matters: a ColorStateList returns the first entry whose set matches, so the
        // StateSet.NOTHING catch-all must stay last.
        int[][] states = new int[3][];
        int[] colors = new int[3];
        states[0] = SELECTED_STATE_SET;
        colors[0] = getColorForStateWithAlpha(colorStateList, SELECTED_PRESSED_STATE_SET);
        states[1] = FOCUSED_STATE_SET;
        colors[1] = getColorForStateWithAlpha(colorStateList, FOCUSED_STATE_SET);
        states[2] = StateSet.NOTHING;
        colors[2] = getColorForStateWithAlpha(colorStateList, PRESSED_STATE_SET);
        return new ColorStateList(states, colors);
    }

    public static int getColorForStateWithAlpha(ColorStateList colorStateList, int[] stateSet) {
        int colorForState = 0;
        if (colorStateList != null) {
            colorForState = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        // A null list yields color 0. Alpha is doubled and capped, so 100 becomes 200, while 200
        // would become 400 and is held at 255.
        return ColorUtils.d(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    public static ColorStateList sanitizeRippleColor(ColorStateList colorStateList) {
        if (colorStateList == null) {
            // Null input gives a list holding the single color 0.
            return ColorStateList.valueOf(0);
        }
        // Only on SDK 27 and below, this logs a warning when the default color is fully
        // transparent but the enabled-pressed color is not. The list is returned unchanged either
        // way.
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return colorStateList;
    }

    public static boolean hasEnabledAndActiveState(int[] stateSet) {
        boolean enabled = false;
        boolean active = false;
        for (int state : stateSet) {
            // True needs the enabled id plus at least one of three other ids (two are the focused
            // and pressed ids above), in any order.
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                active = true;
            }
        }
        return enabled && active;
    }
}

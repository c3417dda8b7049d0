/*
 * Maps UI choices to drawable resource ids: a boolean to an up or down arrow, and string keys to
 * background and circle theme drawables. Keys match exactly through String.equals, so a difference
 * in case or spacing makes a key unknown, and a null key throws NullPointerException from the
 * string switch.
 */
package unnamed;

import com.valvodor.loyalfanscreator.R;

public final class ThemeResources {
    public static int arrowIcon(boolean up) {
        return up ? R.drawable.ic_arrow_2_up_solid : R.drawable.ic_arrow_2_down_solid;
    }

    /**
     * The keys background1 to background8 return their drawables; any other key, such as
     * Background1 or background9, returns 0, which is not a valid resource id, so callers must
     * check for it before use.
     */
    public static int backgroundResource(String key) {
        switch (key) {
            case "background1": return R.drawable.conv_bg_001;
            case "background2": return R.drawable.conv_bg_002;
            case "background3": return R.drawable.conv_bg_003;
            case "background4": return R.drawable.conv_bg_004;
            case "background5": return R.drawable.conv_bg_005;
            case "background6": return R.drawable.conv_bg_006;
            case "background7": return R.drawable.conv_bg_007;
            case "background8": return R.drawable.conv_bg_008;
            default: return 0;
        }
    }

    // Unknown keys fall back to the first theme
    public static int circleThemeResource(String key) {
        // There is no color1 case, so color1 reaches the default and gets circle_theme_001, as
        // does an unrecognised key such as color23.
        switch (key) {
            case "color2": return R.drawable.circle_theme_002;
            case "color3": return R.drawable.circle_theme_003;
            case "color4": return R.drawable.circle_theme_004;
            case "color5": return R.drawable.circle_theme_005;
            case "color6": return R.drawable.circle_theme_006;
            case "color7": return R.drawable.circle_theme_007;
            case "color8": return R.drawable.circle_theme_008;
            case "color9": return R.drawable.circle_theme_009;
            case "color10": return R.drawable.circle_theme_010;
            case "color11": return R.drawable.circle_theme_011;
            case "color12": return R.drawable.circle_theme_012;
            case "color13": return R.drawable.circle_theme_013;
            case "color14": return R.drawable.circle_theme_014;
            case "color15": return R.drawable.circle_theme_015;
            case "color16": return R.drawable.circle_theme_016;
            case "color17": return R.drawable.circle_theme_017;
            case "color18": return R.drawable.circle_theme_018;
            case "color19": return R.drawable.circle_theme_019;
            case "color20": return R.drawable.circle_theme_020;
            case "color21": return R.drawable.circle_theme_021;
            case "color22": return R.drawable.circle_theme_022;
            default: return R.drawable.circle_theme_001;
        }
    }
}

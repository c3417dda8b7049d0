package unnamed;

import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.valvodor.loyalfanscreator.R;

/**
 * A utility object to map a string color tag to a color or drawable resource id.
 */
public abstract class ColorResources {

    public static final int NO_RES = 0;

    /**
     * Returns the color for the given color resource id and the current theme.
     *
     * @param composer the composer the context and resources are read from
     * @param colorResId the color id
     * @return the color
     */
    public static final long resolveColor(Composer composer, int colorResId) {
        Composer composerImpl = (Composer) composer;
        // The theme comes from the composition's context, and the color is resolved against it.
        Context themedContext = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
        Resources res = (Resources) composerImpl.consume(AndroidCompositionLocals_androidKt.c);
        Resources.Theme theme = themedContext.getTheme();
        final ThreadLocal TL_TYPED_VALUE;
        TL_TYPED_VALUE = FontLoader.threadLocal;
        // Resources.getColor(int, Theme) needs API 23 or later. Theme attributes in the color
        // resource resolve against this theme.
        int color = res.getColor(colorResId , theme);
        // Converts the packed ARGB int into the long color form returned to callers.
        return ColorUtils3.fromArgb(color);
    }

    /**
     * Tags color1 through color7 get the text color. Every other tag, including color8 to color22
     * and unknown ones, gets white. A null tag throws NullPointerException.
     */
    public static int getColorResId(String colorName) {
        return switch (colorName) {
            case "color1", "color2", "color3", "color4", "color5", "color6", "color7" ->
                    R.color.app_text_color;
            default -> R.color.app_white_color;
        };
    }

    /**
     * Returns the resource id of the background drawable for the given color tag.
     *
     * @param colorName the color tag
     * @return the drawable resource id
     */
    public static int getBackgroundResId(String colorName) {
        // Tags color1 to color13 map to plain message backgrounds and color14 to color22 to
        // gradients. Matching is exact and case-sensitive. Unknown tags fall back to the color1
        // drawable, and null throws NullPointerException.
        return switch (colorName) {
            case "color1" -> R.drawable.bg_message_color_1;
            case "color2" -> R.drawable.bg_message_color_2;
            case "color3" -> R.drawable.bg_message_color_3;
            case "color4" -> R.drawable.bg_message_color_4;
            case "color5" -> R.drawable.bg_message_color_5;
            case "color6" -> R.drawable.bg_message_color_6;
            case "color7" -> R.drawable.bg_message_color_7;
            case "color8" -> R.drawable.bg_message_color_8;
            case "color9" -> R.drawable.bg_message_color_9;
            case "color10" -> R.drawable.bg_message_color_10;
            case "color11" -> R.drawable.bg_message_color_11;
            case "color12" -> R.drawable.bg_message_color_12;
            case "color13" -> R.drawable.bg_message_color_13;
            case "color14" -> R.drawable.theme_bg_gradient_014;
            case "color15" -> R.drawable.theme_bg_gradient_015;
            case "color16" -> R.drawable.theme_bg_gradient_016;
            case "color17" -> R.drawable.theme_bg_gradient_017;
            case "color18" -> R.drawable.theme_bg_gradient_018;
            case "color19" -> R.drawable.theme_bg_gradient_019;
            case "color20" -> R.drawable.theme_bg_gradient_020;
            case "color21" -> R.drawable.theme_bg_gradient_021;
            case "color22" -> R.drawable.theme_bg_gradient_022;
            default -> R.drawable.bg_message_color_1;
        };
    }
}

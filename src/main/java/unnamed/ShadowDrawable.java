/*
 * Drawable base with static helpers that enlarge a size for a shadow. When the shadow is on, each
 * helper adds (1 - cos 45°) times maxShadowSize, about 0.293 of it. The scaled helper also
 * multiplies the raw value by 1.5, whether or not the shadow is on.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {

    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));

    public ShadowDrawable() {
    }

    public static float shadowOffset(float rawValue, float maxShadowSize, boolean shadowEnabled) {
        if (shadowEnabled) {
            return (float) (rawValue + (1.0 - COS_45_DEGREES) * maxShadowSize);
        }
        return rawValue;
    }

    public static float shadowOffsetScaled(float rawValue, float maxShadowSize, boolean shadowEnabled) {
        if (shadowEnabled) {
            // Example: rawValue 4 and maxShadowSize 10 give 6 + 2.93 = 8.93.
            return (float) (rawValue * 1.5f + (1.0 - COS_45_DEGREES) * maxShadowSize);
        }
        return rawValue * 1.5f;
    }
}

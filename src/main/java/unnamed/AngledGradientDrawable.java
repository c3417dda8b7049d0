/*
 * Fills its bounds with a two-colour linear gradient whose direction comes from an angle in
 * degrees. draw builds a new shader from the current bounds on every call, so a resize shows on
 * the next draw. setAlpha and setColorFilter change the same Paint that draw uses.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class AngledGradientDrawable extends Drawable {

    public final float angleDegrees;
    public final int endColor;
    public final Paint paint;
    public final int startColor;

    public AngledGradientDrawable(int startColor, float angleDegrees, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.angleDegrees = angleDegrees;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();
        Rect bounds = getBounds();
        bounds.getClass();
        double radians = Math.toRadians(this.angleDegrees);
        // The gradient line runs from the centre minus (width·cos, height·sin) to the centre plus
        // that offset. E.g. angle 0 on a 100×50 rect centred at (50,25) gives (-50,25) to
        // (150,25), so the colour change spreads over twice the width, and CLAMP holds the end
        // colours past the ends.
        float centerX = bounds.centerX() - (bounds.width() * ((float) Math.cos(radians)));
        float centerY = bounds.centerY() - (bounds.height() * ((float) Math.sin(radians)));
        float centerX2 = (((float) Math.cos(radians)) * bounds.width()) + bounds.centerX();
        float centerY2 = (((float) Math.sin(radians)) * bounds.height()) + bounds.centerY();
        Paint paint = this.paint;
        paint.setShader(new LinearGradient(centerX, centerY, centerX2, centerY2, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(bounds, paint);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}

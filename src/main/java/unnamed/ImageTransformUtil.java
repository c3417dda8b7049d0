/*
 * Geometry helpers for camera-style image transforms. createTransformMatrix maps a crop rectangle
 * into the normalized square from -1 to 1, rotates and optionally mirrors it there, then maps it
 * onto a destination rectangle. The size helpers swap width and height for quarter turns after
 * normalizing the degrees, and compare aspect ratios with a one-pixel rounding allowance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

public abstract class ImageTransformUtil {
   public static final RectF UNIT_RECT = new RectF(-1.0F, -1.0F, 1.0F, 1.0F);

   /**
    * Rotation happens in the -1..1 square, whose centre is the origin, so postRotate turns the
    * image about the crop's centre.
    */
   public static Matrix createTransformMatrix(RectF cropRect, RectF dstRect, int rotation, boolean fillCenter) {
      Matrix cropRectToBuffer = new Matrix();
      Matrix.ScaleToFit fit = Matrix.ScaleToFit.FILL;
      RectF unitRect = UNIT_RECT;
      cropRectToBuffer.setRectToRect(cropRect, unitRect, fit);
      cropRectToBuffer.postRotate((float)rotation);
      // When fillCenter is true, x is negated, mirroring the image horizontally before the final
      // mapping.
      if(fillCenter) {
         cropRectToBuffer.postScale(-1.0F, 1.0F);
      }

      Matrix bufferToSurfaceNdc = new Matrix();
      bufferToSurfaceNdc.setRectToRect(unitRect, dstRect, fit);
      cropRectToBuffer.postConcat(bufferToSurfaceNdc);
      return cropRectToBuffer;
   }

   /**
    * Returns true for 90 and 270 and false for 0 and 180. Any other value, including 360 or -90,
    * goes to Logger6.argumentError, and false is returned if that returns, so callers normalize
    * first.
    */
   public static boolean isQuarterTurn(int degrees) {
      boolean result;
      if(degrees != 90 && degrees != 270) {
         if(degrees != 0 && degrees != 180) {
            Logger6.argumentError(BundleFactory.concat("Invalid rotation degrees: ", degrees));
            return false;
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Each side gets a one-pixel allowance. For example, from 640x480 with fromMirrored false gives
    * 641/479=1.338 and 639/481=1.328, and to 1280x960 gives 1281/959=1.336 and 1279/961=1.331.
    * Since 1.338>=1.331 and 1.336>=1.328, the result is true. With fromMirrored true, from uses
    * the exact ratio.
    */
   public static boolean isAspectRatioMatch(Size from, boolean fromMirrored, Size to) {
      float fromAspectRatioMin;
      float fromAspectRatioMax;
      if(fromMirrored) {
         fromAspectRatioMin = (float)from.getWidth() / (float)from.getHeight();
         fromAspectRatioMax = fromAspectRatioMin;
      } else {
         fromAspectRatioMin = ((float)from.getWidth() + 1.0F) / ((float)from.getHeight() - 1.0F);
         fromAspectRatioMax = ((float)from.getWidth() - 1.0F) / ((float)from.getHeight() + 1.0F);
      }

      float toAspectRatio = ((float)to.getWidth() + 1.0F) / ((float)to.getHeight() - 1.0F);
      float toAspectRatioMin = ((float)to.getWidth() - 1.0F) / ((float)to.getHeight() + 1.0F);
      return fromAspectRatioMin >= toAspectRatioMin && toAspectRatio >= fromAspectRatioMax;
   }

   public static Size toSize(Rect rect) {
      return new Size(rect.width(), rect.height());
   }

   public static Size rotateSize(Size size, int degrees) {
      // Degrees that are not a multiple of 90 are rejected before normalizing, so -90 becomes 270
      // and swaps width and height.
      ArgumentChecks.checkArgument("Invalid rotation degrees: " + degrees, degrees % 90 == 0);
      return isQuarterTurn(normalizeRotationDegrees(degrees))?
         new Size(size.getHeight(), size.getWidth()):size;
   }

   public static int normalizeRotationDegrees(int degrees) {
      // Java's % keeps the dividend's sign, so 360 is added before the second %: -90 gives 270 and
      // 450 gives 90.
      return (degrees % 360 + 360) % 360;
   }
}

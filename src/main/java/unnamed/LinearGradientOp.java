/*
 * Paints a gradient band along the segment from (originX, originY) to endPoint by building a rect
 * as long as the segment on the x-axis and mapping it onto the segment through the inherited
 * transform matrix, layered on the parent matrix. The style's three colors are copied into
 * GradientStyle's static buffer on every draw call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearGradientOp extends DrawOperation {
   public final PathLineSegment endPoint;
   public final float originX;
   public final float originY;

   public LinearGradientOp(PathLineSegment endPoint, float originX, float originY) {
      this.endPoint = endPoint;
      this.originX = originX;
      this.originY = originY;
   }

   /**
    * atan of the slope always falls between -90 and 90 degrees; for origin (0,0) and endpoint
    * (3,3) it returns 45.
    */
   public final float rotationDegrees() {
      float dx = this.originX;
      float dy = this.originY;
      return (float)Math.toDegrees(Math.atan((this.endPoint.pointY - dy) / (this.endPoint.pointX - dx)));
   }

   @Override
   public void draw(Matrix parentMatrix, GradientStyle style, int borderWidth, Canvas canvas) {
      float width = (float)Math.hypot((double)(this.endPoint.pointY - this.originY), (double)(this.endPoint.pointX - this.originX));
      RectF rect = new RectF(0.0F, 0.0F, width, 0.0F);
      Matrix transform = this.transform;
      transform.set(parentMatrix);
      // Because both calls pre-multiply, the rect is rotated first, then moved to the origin, then
      // mapped by the parent matrix.
      transform.preTranslate(this.originX, this.originY);
      transform.preRotate(this.rotationDegrees());
      // With borderWidth 4 the rect ends with top -4 and bottom 0, a band of that thickness on one
      // side of the line.
      rect.bottom += (float)borderWidth;
      rect.offset(0.0F, (float)(-borderWidth));

      // the gradient runs from the rect's top edge to its bottom edge
      int[] colors = GradientStyle.colorBuffer;
      colors[0] = style.topColor;
      colors[1] = style.centerColor;
      colors[2] = style.bottomColor;
      Paint paint = style.paint;
      paint.setShader(new LinearGradient(rect.left, rect.top, rect.left, rect.bottom, colors, GradientStyle.positionBuffer, Shader.TileMode.CLAMP));
      canvas.save();
      canvas.concat(transform);
      canvas.drawRect(rect, paint);
      canvas.restore();
   }
}

/*
 * Drags one crop edge and then keeps the crop rectangle at the given aspect ratio by moving the
 * two edges across from it by equal amounts, through the shared Edge coordinates. A sign of 0
 * resizes the width from the height; any other sign resizes the height from the width. After
 * resizing, an edge that isOutsideMargin reports is snapped to the image rect, the opposite edge
 * is shifted by the negative snap offset, and the dragged edge is fitted to the ratio again.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public final class CoordinateDragger extends CoordinateAdjuster {

   public final int sign;
   public final Edge otherEdge;

   public CoordinateDragger(Edge edge, int sign) {
      // Only a sign of 1 passes the edge as the second argument to the superclass; every other
      // sign passes it as the first.
      super(sign == 1 ? null : edge, sign == 1 ? edge : null);
      this.sign = sign;
      this.otherEdge = edge;
   }

   @Override
   public final void adjustCoordinate(float x, float y, float aspectRatio, @NonNull Rect imageRect, float snapRadius) {
      if(this.sign == 0) {
         this.otherEdge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
         float left = Edge.LEFT.getCoordinate();
         float top = Edge.TOP.getCoordinate();
         float right = Edge.RIGHT.getCoordinate();
         float bottom = Edge.BOTTOM.getCoordinate();
         // Half the width shortfall, added on both sides: height 100, ratio 2 and width 150 give
         // (200 - 150) / 2 = 25, so left moves out by 25 and right by 25, making the width 200.
         float offset = ((bottom - top) * aspectRatio - (right - left)) / 2.0F;
         Edge.LEFT.setCoordinate(left - offset);
         Edge.RIGHT.setCoordinate(right + offset);
         if(Edge.LEFT.isOutsideMargin(imageRect, snapRadius) && !this.otherEdge.isNewRectangleOutOfBounds(Edge.LEFT, imageRect, aspectRatio)) {
            float snapOffset = Edge.LEFT.snapToRect(imageRect);
            Edge.RIGHT.offset(-snapOffset);
            this.otherEdge.adjustCoordinate(aspectRatio);
         }

         if(Edge.RIGHT.isOutsideMargin(imageRect, snapRadius) && !this.otherEdge.isNewRectangleOutOfBounds(Edge.RIGHT, imageRect, aspectRatio)) {
            float snapOffset = Edge.RIGHT.snapToRect(imageRect);
            Edge.LEFT.offset(-snapOffset);
            this.otherEdge.adjustCoordinate(aspectRatio);
         }
      } else {
         this.otherEdge.adjustCoordinate(x, y, imageRect, snapRadius, aspectRatio);
         float left = Edge.LEFT.getCoordinate();
         float top = Edge.TOP.getCoordinate();
         float right = Edge.RIGHT.getCoordinate();
         float bottom = Edge.BOTTOM.getCoordinate();
         // Here the height follows the width: width 200, ratio 2 and height 80 give (100 - 80) / 2
         // = 10, so top moves up by 10 and bottom down by 10.
         float offset = ((right - left) / aspectRatio - (bottom - top)) / 2.0F;
         Edge.TOP.setCoordinate(top - offset);
         Edge.BOTTOM.setCoordinate(bottom + offset);
         if(Edge.TOP.isOutsideMargin(imageRect, snapRadius) && !this.otherEdge.isNewRectangleOutOfBounds(Edge.TOP, imageRect, aspectRatio)) {
            float snapOffset = Edge.TOP.snapToRect(imageRect);
            Edge.BOTTOM.offset(-snapOffset);
            this.otherEdge.adjustCoordinate(aspectRatio);
         }

         if(Edge.BOTTOM.isOutsideMargin(imageRect, snapRadius) && !this.otherEdge.isNewRectangleOutOfBounds(Edge.BOTTOM, imageRect, aspectRatio)) {
            float snapOffset = Edge.BOTTOM.snapToRect(imageRect);
            Edge.TOP.offset(-snapOffset);
            this.otherEdge.adjustCoordinate(aspectRatio);
         }
      }

   }
}

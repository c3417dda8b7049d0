/*
 * Maps a packed position between an outer and an inner coordinate node and into the text layout
 * held by an AxisRange. A position is a long with the float x in its high 32 bits and the float y
 * in its low 32 bits. clampToBounds first pins the point to the inner node's box as seen from the
 * outer node, toInner then converts it into the inner node's space, and the layout turns the
 * result into an offset or a line. innerCoordinates starts null, so until it is set no conversion
 * happens and clamping uses Bounds.ZERO.
 */
package unnamed;

public final class BoundsMapper {
   public final AxisRange range;
   public AnchorNode2 innerCoordinates;
   public AnchorNode2 outerCoordinates;

   public BoundsMapper(AxisRange range, AnchorNode2 outerCoordinates) {
      this.range = range;
      this.innerCoordinates = null;
      this.outerCoordinates = outerCoordinates;
   }

   /**
    * Uses the inner node's bounds in the outer node's space only when inner is attached and outer
    * is set; a null inner, a detached inner, a null outer or a null boundsOf result all fall back
    * to Bounds.ZERO.
    */
   public final long clampToBounds(long position) {
      AnchorNode2 inner = this.innerCoordinates;
      Bounds bounds = Bounds.ZERO;
      if (inner != null) {
         Bounds visible;
         if (inner.isAttached()) {
            AnchorNode2 outer = this.outerCoordinates;
            if (outer != null) {
               visible = outer.boundsOf(inner, true);
            } else {
               visible = null;
            }
         } else {
            visible = bounds;
         }

         if (visible != null) {
            bounds = visible;
         }
      }

      float x = Float.intBitsToFloat((int)(position >> 32));
      float clampedX = bounds.left;
      // The negated tests let a NaN coordinate fail both checks and pass through unchanged;
      // otherwise, for example, x = 120 with left 0 and right 100 fails x < 0, takes right, and
      // stays 100.
      if (!(x < clampedX)) {
         clampedX = bounds.right;
         if (!(x > clampedX)) {
            clampedX = x;
         }
      }

      float y = Float.intBitsToFloat((int)(position & 4294967295L));
      float clampedY = bounds.top;
      if (!(y < clampedY)) {
         clampedY = bounds.bottom;
         if (!(y > clampedY)) {
            clampedY = y;
         }
      }

      // Repacks x into the high half and y into the low half; the mask stops the sign of y's bits
      // from spreading over x.
      return (long)Float.floatToRawIntBits(clampedX) << 32 | (long)Float.floatToRawIntBits(clampedY) & 4294967295L;
   }

   /**
    * Converts only when both nodes are non-null and attached; otherwise the position comes back
    * unchanged.
    */
   public final long toInner(long position) {
      AnchorNode2 inner = this.innerCoordinates;
      if (inner != null && inner.isAttached()) {
         AnchorNode2 outer = this.outerCoordinates;
         if (outer != null && outer.isAttached()) {
            return inner.positionOf(outer, position);
         }
      }

      return position;
   }

   /**
    * Reverse of toInner, with the same unchanged fallback.
    */
   public final long toOuter(long position) {
      AnchorNode2 inner = this.innerCoordinates;
      if (inner != null && inner.isAttached()) {
         AnchorNode2 outer = this.outerCoordinates;
         if (outer != null && outer.isAttached()) {
            return outer.positionOf(inner, position);
         }
      }

      return position;
   }

   /**
    * Clamping, when asked for, happens in outer space before conversion, so the layout gets a
    * point inside the box.
    */
   public final int offsetForPosition(long position, boolean clamp) {
      AxisRange range = this.range;
      if (clamp) {
         position = this.clampToBounds(position);
      }

      position = this.toInner(position);
      return range.layout.offsetForPosition(position);
   }

   /**
    * Always clamps, finds the line for the local y, then checks that x lies within that line's
    * left and right, both ends inclusive.
    */
   public final boolean isWithinLine(long position) {
      long local = this.toInner(this.clampToBounds(position));
      float y = Float.intBitsToFloat((int)(local & 4294967295L));
      AxisRange range = this.range;
      int line = range.layout.lineForVertical(y);
      return Float.intBitsToFloat((int)(local >> 32)) >= range.lineLeft(line) && Float.intBitsToFloat((int)(local >> 32)) <= range.lineRight(line);
   }
}

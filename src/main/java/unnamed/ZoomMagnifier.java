/*
 * Shows an Android Magnifier at a source position passed as a packed long, and also places the
 * magnifier window when a second position is given.
 */
package unnamed;

import android.widget.Magnifier;

public final class ZoomMagnifier extends MagnifierWrapper {
   @Override
   public final void update(long sourceCenter, long magnifierCenter) {
      if (!Float.isNaN(Float.NaN)) {
         this.magnifier.setZoom(Float.NaN);
      }

      Magnifier magnifier = this.magnifier;
      // Packed NaN coordinates mean no magnifier position was given.
      if ((magnifierCenter & 9223372034707292159L) != 9205357640488583168L) {
         // Each long packs two float bit patterns: x in the high 32 bits and y in the low 32 bits.
         magnifier.show(Float.intBitsToFloat((int)(sourceCenter >> 32)), Float.intBitsToFloat((int)(sourceCenter & 4294967295L)), Float.intBitsToFloat((int)(magnifierCenter >> 32)), Float.intBitsToFloat((int)(magnifierCenter & 4294967295L)));
      } else {
         magnifier.show(Float.intBitsToFloat((int)(sourceCenter >> 32)), Float.intBitsToFloat((int)(sourceCenter & 4294967295L)));
      }

   }

   public ZoomMagnifier(Magnifier magnifier) {
      super(magnifier);
   }
}

/*
 * RecyclerLayoutParams extended with a mutable position and an int of extra flags.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends RecyclerLayoutParams {
   public int extraFlags;
   public int position;

   public ExtendedLayoutParams(int width, int height) {
      super(width, height);
      // Only this constructor sets position to -1; the other constructors leave both fields at the
      // int default of 0.
      this.position = -1;
      this.extraFlags = 0;
   }

   public ExtendedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   public ExtendedLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}

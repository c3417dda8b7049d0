/*
 * Starts a drag of a RecyclerView item on a long press through LabelItemTouchHelper. onLongPress
 * finds the touched child and its view holder, and requires the callback's drag bits in the
 * movement flags. It also requires the press to come from the pointer the helper tracks as active.
 * Only then does it reset the helper's touch origin and call select.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class LongPressDragListener extends GestureDetector.SimpleOnGestureListener {
   public final LabelItemTouchHelper helper;
   public boolean longPressEnabled;

   public LongPressDragListener(LabelItemTouchHelper helper) {
      super();
      this.helper = helper;
      this.longPressEnabled = true;
   }

   /**
    * Returning true reports the down event as handled.
    */
   @Override
   public final boolean onDown(MotionEvent e) {
      return true;
   }

   @Override
   public final void onLongPress(MotionEvent e) {
      LabelItemTouchHelper helper = this.helper;
      BaseNode callback = helper.callback;
      // longPressEnabled starts true; when false, long presses are ignored entirely.
      if(this.longPressEnabled) {
         View child = helper.findChildView(e);
         if(child != null) {
            RecyclerView.ViewHolder viewHolder = helper.recyclerView.L(child);
            if(viewHolder != null) {
               RecyclerView recyclerView = helper.recyclerView;
               int movementFlags = callback.getMovementFlags(recyclerView, viewHolder);
               WeakHashMap views = ViewRegistry.WEAK_VIEWS;
               // Flags are converted using the RecyclerView's layout direction before the drag
               // bits are tested.
               int absoluteMovementFlags = callback.toAbsoluteFlags(movementFlags, recyclerView.getLayoutDirection());
               // only start when the item allows dragging
               if((absoluteMovementFlags & 0xff0000) != 0) {
                  int pointerId = e.getPointerId(0);
                  int activePointerId = helper.activePointerId;
                  // A long press from any pointer other than the helper's active one is ignored.
                  if(pointerId == activePointerId) {
                     int index = e.findPointerIndex(activePointerId);
                     float x = e.getX(index);
                     float y = e.getY(index);
                     // The touch origin moves to the press point and the deltas are zeroed, so
                     // drag movement is measured from where the press happened.
                     helper.initialTouchX = x;
                     helper.initialTouchY = y;
                     helper.dragDeltaY = 0.0F;
                     helper.dragDeltaX = 0.0F;
                     callback.getClass();
                     helper.select(viewHolder, 2);
                  }
               }
            }
         }
      }
   }
}

/*
 * Searches a view tree for a view that holds unhandled-key listeners under the
 * tag_unhandled_key_listeners tag. The search is limited to views registered in
 * viewsWithListeners.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.valvodor.loyalfanscreator.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
   public static final ArrayList pendingListeners = new ArrayList();
   public SparseArray sparseViews;
   public WeakHashMap viewsWithListeners;
   public WeakReference focusedRef;

   public final View findKeyHandler(View view) {
      WeakHashMap viewsWithListeners = this.viewsWithListeners;
      // A null map or an unregistered view ends the search with null, without visiting any
      // children.
      if (viewsWithListeners != null && viewsWithListeners.containsKey(view)) {
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            // Children are tried from last to first and the first non-null result wins, so later
            // children take precedence over earlier ones.
            for(int i = group.getChildCount() - 1; -1 < i; --i) {
               View handler = this.findKeyHandler(group.getChildAt(i));
               if (handler != null) {
                  return handler;
               }
            }
         }

         ArrayList listeners = (ArrayList)view.getTag(R.id.tag_unhandled_key_listeners);
         if (listeners != null) {
            int last = listeners.size() - 1;
            if (last >= 0) {
               listeners.get(last).getClass();
               Unreachable.fail();
            }
         }
      }

      return null;
   }
}

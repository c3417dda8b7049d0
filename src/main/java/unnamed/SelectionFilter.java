/*
 * Maps a set of selected ids to the names at the same array positions and passes a non-empty
 * result to a day-view callback. ids and names are parallel arrays whose lengths must match at
 * construction. allNames caches the single-name set used when there is exactly one id.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class SelectionFilter {
   public final DayViewContainer callback;
   public final int[] ids;
   public final String[] names;
   public final Set allNames;

   public SelectionFilter(DayViewContainer callback, int[] ids, String[] names) {
      this.callback = callback;
      this.ids = ids;
      this.names = names;
      // Set before the length check, so this line itself runs for mismatched arrays; names[0] is
      // read only when names is non-empty.
      this.allNames = names.length == 0 ? EmptySet.INSTANCE : ListUtils.singletonSet(names[0]);
      if (ids.length != names.length) {
         ErrorReporter2.illegalState("Check failed.");
         throw null;
      }
   }

   public final void applySelection(Set selection) {
      selection.getClass();
      int[] ids = this.ids;
      int length = ids.length;
      Set filtered;
      if (length != 0) {
         if (length != 1) {
            ObservableList resultNames = new ObservableList();
            int index = 0;
            int count = ids.length;

            for(int i = 0; i < count; ++i) {
               int id = ids[i];
               int nextIndex = index + 1;
               // id is boxed to an Integer for contains. index walks names in step with ids: ids
               // {4, 7, 9}, names {a, b, c} and selection {7} yield {b}.
               if (selection.contains(id)) {
                  resultNames.add(this.names[index]);
               }

               index = nextIndex;
            }

            filtered = ListUtils.orEmpty(resultNames);
         } else if (selection.contains(ids[0])) {
            filtered = this.allNames;
         } else {
            filtered = EmptySet.INSTANCE;
         }
      } else {
         filtered = EmptySet.INSTANCE;
      }

      // The callback is skipped when nothing matched, which includes the case where ids is empty.
      if (!((Collection)filtered).isEmpty()) {
         this.callback.onNamesSelected(filtered);
      }

   }
}

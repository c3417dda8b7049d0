/*
 * Builds the labels "5%" through "70%" in steps of 5: fourteen strings, in ascending order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class PercentLabels {
   public static ArrayList createPercentLabels() {
      // IntRange is inclusive, so 70 is produced: 5, 10, …, 65, 70.
      IntProgression progression = RangesKt.step(new IntRange(5, 70), 5);
      ArrayList labels = new ArrayList();
      // Collects only the booleans returned by add. The method returns labels, not this list.
      ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(progression, 10));

      for(Iterator iterator = progression.iterator(); iterator.hasNext(); ) {
         // Assumes the progression's iterator is an IntIterator; any other iterator type
         // fails this cast.
         results.add(Boolean.valueOf(labels.add(((IntIterator)iterator).nextInt() + "%")));
      }

      return labels;
   }
}

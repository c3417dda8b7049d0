/*
 * Immutable record of a named trace point with a millisecond timestamp and two read-only lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TraceEntry {
   public final List extras;
   public final List items;
   public final String name;
   public final long timestampMillis;

   public TraceEntry(String name, long timestampMillis, ArrayList arrayList, List list) {
      this.name = name;
      this.timestampMillis = timestampMillis;
      // unmodifiableList wraps rather than copies, so later changes to the passed lists remain
      // visible.
      this.items = Collections.unmodifiableList(arrayList);
      this.extras = Collections.unmodifiableList(list);
   }
}

/*
 * A key-set view over a ReadOnlyMap. Membership and size come from the map, while iteration and
 * array copying come from the list, so the two agree only while the list holds exactly the map's
 * keys.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyMapKeySet extends ReadOnlySet {
   public final transient ReadOnlyMap map;
   public final transient ReadOnlyList list;

   public ReadOnlyMapKeySet(ReadOnlyMap map, ReadOnlyList list) {
      super(0);
      this.map = map;
      this.list = list;
   }

   @Override
   public final int copyIntoArray(Object[] dst) {
      return this.list.copyIntoArray(dst);
   }

   @Override
   public final boolean contains(Object object) {
      // A key whose value is null still reads as present.
      return this.map.containsKey(object);
   }

   @Override
   public final Iterator iterator() {
      // Iteration starts at index 0 of the list, so keys come out in list order.
      return this.list.listIterator(0);
   }

   @Override
   public final int size() {
      return this.map.size();
   }
}

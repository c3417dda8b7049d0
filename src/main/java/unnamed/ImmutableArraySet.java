/*
 * Immutable hash set with two arrays. The elements array holds the members for iteration, copying
 * and the list view. The table array is probed by masked smeared hashes for membership tests. The
 * set's hash code is computed elsewhere and stored, so hashCode costs nothing.
 */
package unnamed;

public final class ImmutableArraySet extends ImmutableSetBase {
   public static final Object[] EMPTY_ARRAY = new Object[0];
   /**
    * Shared empty set with a zero-length table and size 0, so contains returns false without
    * probing.
    */
   public static final ImmutableArraySet EMPTY;
   public final transient Object[] elements;
   public final transient int hash;
   public final transient Object[] table;
   public final transient int mask;
   public final transient int size;

   static {
      ImmutableArraySet empty = new ImmutableArraySet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
      EMPTY = empty;
   }

   public ImmutableArraySet(int hash, int mask, int size, Object[] elements, Object[] table) {
      this.elements = elements;
      this.hash = hash;
      this.table = table;
      this.mask = mask;
      this.size = size;
   }

   @Override
   public final int copyInto(Object[] target, int offset) {
      Object[] elements = this.elements;
      int size = this.size;
      System.arraycopy(elements, 0, target, offset, size);
      return offset + size;
   }

   @Override
   public final boolean contains(Object target) {
      // A null target is never a member, and it is rejected before hashing.
      if (target != null) {
         Object[] table = this.table;
         if (table.length != 0) {
            int i = Hashing.smearedHash(target);

            // open addressing: probe slots until the target or an empty slot is found
            while (true) {
               // Masking at each step wraps the probe from the last slot back to slot 0. The loop
               // exits only on a null slot or an equal element, so it relies on the table keeping
               // at least one empty slot.
               i &= this.mask;
               final Object candidate = table[i];
               if (candidate == null) {
                  return false;
               }

               if (candidate.equals(target)) {
                  break;
               }

               ++i;
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final Object[] internalArray() {
      return this.elements;
   }

   @Override
   public final int internalLength() {
      return this.size;
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final int internalArrayStart() {
      return 0;
   }

   @Override
   public final boolean isPartialView() {
      return false;
   }

   @Override
   public final AbstractImmutableList asList() {
      return AbstractImmutableList.fromArray(this.elements, this.size);
   }

   @Override
   public final ReadOnlyIterator iterator() {
      return this.listView().listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }
}

/*
 * Walks an array in both directions, or presents one object as a single-element sequence, by
 * moving the cursor index kept in IteratorBase. Mode 0 comes from the array constructor and mode 1
 * from the single-element constructor. Past either end, ExceptionHelper.throwNoSuchElement is
 * called instead of reading.
 */
package unnamed;

public final class ArrayIterator extends IteratorBase {
   // 0: iterates over an array, 1: yields a single element
   public final int mode;
   public final Object source;

   public ArrayIterator(int index, int size, Object[] elements) {
      super(index, size);
      mode = 0;
      source = elements;
   }

   @Override
   public final Object next() {
      int mode = this.mode;
      Object result = null;
      Object source = this.source;
      switch (mode) {
      case 0:
         if (hasNext()) {
            // Reads before moving. With index 2 this returns elements[2] and leaves the index at
            // 3, so a previous() right after returns the same element.
            result = ((Object[]) source)[index++];
         } else {
            ExceptionHelper.throwNoSuchElement();
         }
         return result;
      default:
         if (hasNext()) {
            // Only the index moves; the same object comes back each time.
            index++;
            result = source;
         } else {
            ExceptionHelper.throwNoSuchElement();
         }
         return result;
      }
   }

   @Override
   public final Object previous() {
      int mode = this.mode;
      Object result = null;
      Object source = this.source;
      switch (mode) {
      case 0:
         if (hasPrevious()) {
            result = ((Object[]) source)[--index];
         } else {
            ExceptionHelper.throwNoSuchElement();
         }
         return result;
      default:
         if (hasPrevious()) {
            index--;
            result = source;
         } else {
            ExceptionHelper.throwNoSuchElement();
         }
         return result;
      }
   }

   public ArrayIterator(Object element, int index) {
      super(index, 1);
      mode = 1;
      source = element;
   }
}
